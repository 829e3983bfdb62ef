package my.game.sntat;

/**
 * One comment of a publication as the comment lists build it from the back end's map ("name",
 * "image", "codeparrainage", "reaction", "_id", "badge", "signal", "border" and the "type" map).
 * A gift comment has no image; any other comment has no gift count or gift picture. Counts and
 * flags are strings, flags "true"/"false". The screens read several values under more than one
 * name: each group of names on one line holds the same value.
 */
public class CommentItem {
    public final boolean isGift;
    /** Gift comments cannot be edited, so these equal isGift. */
    public final boolean locked, notEditable, ownComment;
    public final String name, userName, author;
    public final String userImage, avatarUrl;
    public final String text, body;
    public final String imageUrl, image;
    public final String giftCount;
    public final String giftPicture, giftImageUrl, giftImage;
    public final String commentCount;
    public final String likeCount, likes, reactCount;
    /** The author's referral code. */
    public final String code, userCode, ownerCode, userId, friendCode, codeParrainage, parrainageCode;
    /** recipientId: the comment a gift on this comment answers. */
    public final String commentId, id, recipientId;
    public final String publicationId, postId;
    public final String badge, badgeUrl, badgeImage;
    public final String signaled, reported, signal;
    /** Frame picture, or "false" for none. */
    public final String frame, frameUrl, border, cadreImage;
    /** The current user's reaction, "false" for none; changed when the user reacts. */
    public String reaction;
    /** Set to "true" once a report of this comment went through. */
    public String requestDone;

    /** Gift comment. */
    public CommentItem(String name, String userImage, String text, String commentCount, String likeCount,
                       String code, String giftCount, String giftPicture, String reaction, String commentId,
                       String publicationId, String badge, String signaled, String frame) {
        this(true, null, name, userImage, text, commentCount, likeCount, code, giftCount, giftPicture,
                reaction, commentId, publicationId, badge, signaled, frame);
    }

    /** Comment with a text, an image (imageUrl) or both. */
    public CommentItem(String imageUrl, String name, String userImage, String text, String commentCount,
                       String likeCount, String code, String reaction, String commentId, String publicationId,
                       String badge, String signaled, String frame) {
        this(false, imageUrl, name, userImage, text, commentCount, likeCount, code, null, null,
                reaction, commentId, publicationId, badge, signaled, frame);
    }

    private CommentItem(boolean isGift, String imageUrl, String name, String userImage, String text,
                        String commentCount, String likeCount, String code, String giftCount,
                        String giftPicture, String reaction, String commentId, String publicationId,
                        String badge, String signaled, String frame) {
        this.isGift = locked = notEditable = ownComment = isGift;
        this.imageUrl = image = imageUrl;
        this.name = userName = author = name;
        this.userImage = avatarUrl = userImage;
        this.text = body = text;
        this.commentCount = commentCount;
        this.likeCount = likes = reactCount = likeCount;
        this.code = userCode = ownerCode = userId = friendCode = codeParrainage = parrainageCode = code;
        this.giftCount = giftCount;
        this.giftPicture = giftImageUrl = giftImage = giftPicture;
        this.reaction = reaction;
        this.commentId = id = recipientId = commentId;
        this.publicationId = postId = publicationId;
        this.badge = badgeUrl = badgeImage = badge;
        this.signaled = reported = signal = signaled;
        this.frame = frameUrl = border = cadreImage = frame;
    }

    /** Number of replies, as a decimal string. */
    public String getCommentCount() {
        return commentCount;
    }

    public String getReplyCount() {
        return commentCount;
    }

    public String replyCount() {
        return commentCount;
    }
}
