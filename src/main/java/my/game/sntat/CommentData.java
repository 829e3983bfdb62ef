package my.game.sntat;

/**
 * One reply to a comment, built from the back end's reply map ("name", "image", "codeparrainage",
 * "reactCount", "reaction", "_id", "userReply", "badge", "signal", "border" and the "type" map).
 * A gift reply has no image and no report flag. The screens read several values under more than
 * one name: each group of names on one line holds the same value.
 */
public class CommentData {
    public final boolean isGift;
    /** Gift replies cannot be edited, so these equal isGift. */
    public final boolean notEditable, locked;
    public final String name, authorName, userName;
    public final String userImage;
    public final String text;
    public final String reactCount;
    public final String image;
    /** The author's referral code. */
    public final String code, codeParrainage, authorCode, authorId, userCode, friendCode, userId, recipientId;
    public final String giftCount;
    public final String giftImage;
    /** Id of this reply ("_id"). */
    public final String id, replyId, parentCommentId, parentType;
    public final String publicationId, postId;
    /** Id of the comment this reply belongs to. */
    public final String commentId, parentId;
    /** Name of the user this reply answers, or empty. */
    public final String userReply;
    public final String badge, badgeUrl, imageUrl;
    public final String signal;
    /** Frame picture, or "false" for none. */
    public final String border, frameUrl;
    /** The current user's reaction, "false" for none; changed when the user reacts. */
    public String reaction;
    /** Set to "true" once a report of this reply went through. */
    public String requestDone;

    /** Reply with a text, an image or both. */
    public CommentData(String image, String name, String userImage, String text, String reactCount,
                       String code, String reaction, String id, String publicationId, String commentId,
                       String userReply, String badge, String signal, String border) {
        this(false, image, name, userImage, text, reactCount, code, null, null, reaction, id,
                publicationId, commentId, userReply, badge, signal, border);
    }

    /** Gift reply; the last argument only tells this constructor apart. */
    public CommentData(String name, String userImage, String text, String reactCount, String code,
                       String giftCount, String giftImage, String reaction, String id, String publicationId,
                       String commentId, String userReply, String badge, String border, int gift) {
        this(true, null, name, userImage, text, reactCount, code, giftCount, giftImage, reaction, id,
                publicationId, commentId, userReply, badge, null, border);
    }

    private CommentData(boolean isGift, String image, String name, String userImage, String text,
                        String reactCount, String code, String giftCount, String giftImage, String reaction,
                        String id, String publicationId, String commentId, String userReply, String badge,
                        String signal, String border) {
        this.isGift = notEditable = locked = isGift;
        this.image = image;
        this.name = authorName = userName = name;
        this.userImage = userImage;
        this.text = text;
        this.reactCount = reactCount;
        this.code = codeParrainage = authorCode = authorId = userCode = friendCode = userId = recipientId = code;
        this.giftCount = giftCount;
        this.giftImage = giftImage;
        this.reaction = reaction;
        this.id = replyId = parentCommentId = parentType = id;
        this.publicationId = postId = publicationId;
        this.commentId = parentId = commentId;
        this.userReply = userReply;
        this.badge = badgeUrl = imageUrl = badge;
        this.signal = signal;
        this.border = frameUrl = border;
    }

    public String getuName() {
        return name;
    }

    public String getUserComment() {
        return text;
    }
}
