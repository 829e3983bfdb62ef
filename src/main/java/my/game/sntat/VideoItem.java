package my.game.sntat;

/**
 * One video publication of the video feed, from the back end's post map ("name", "image",
 * "codeparrainage", "reaction", "_id", "badge", "created_at", "signal", "border", the counts and
 * the video of "content"). The screens read several values under more than one name: each group
 * of names on one line holds the same value.
 */
public class VideoItem {
    public final String userName, nameUser, ownerName;
    public final String userImage;
    public final String text;
    public final String url;
    public final String commentCount;
    public final String likeCount, reactionCount;
    /** The owner's referral code. */
    public final String userCode, ownerCode, userId, senderId;
    /** The current user's reaction, "false" for none; changed when the user reacts. */
    public String reaction;
    /** The publication id ("_id"); the last one shown is the paging cursor. */
    public final String id, pkey, publicationId, lastId, videoId;
    public final String badge, badgeUrl;
    public final String createdAt;
    /** Paging cursor of the trend list. */
    public final String createdAtTrend;
    /** "true" once the current user reported the video. */
    public String isSignal;
    /** Frame picture, or "false" for none. */
    public final String frame, frameUrl, userFrame;

    public VideoItem(String userName, String userImage, String text, String url, String commentCount,
                     String likeCount, String userCode, String reaction, String id, String badge,
                     String createdAt, String createdAtTrend, String isSignal, String frame) {
        this.userName = nameUser = ownerName = userName;
        this.userImage = userImage;
        this.text = text;
        this.url = url;
        this.commentCount = commentCount;
        this.likeCount = reactionCount = likeCount;
        this.userCode = ownerCode = userId = senderId = userCode;
        this.reaction = reaction;
        this.id = pkey = publicationId = lastId = videoId = id;
        this.badge = badgeUrl = badge;
        this.createdAt = createdAt;
        this.createdAtTrend = createdAtTrend;
        this.isSignal = isSignal;
        this.frame = frameUrl = userFrame = frame;
    }
}
