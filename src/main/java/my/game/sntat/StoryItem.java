package my.game.sntat;

/**
 * One story of a story group, from the back end's story map: type "video", "videoText", "image",
 * "imageText" or "text", its media url, text, colour ("#RRGGBB"), text size and text position
 * ("x:y"). videoUrl and imageUrl are the media url under the names the story screen reads.
 */
public class StoryItem {
    public final String id;
    public final String mediaUrl, videoUrl, imageUrl;
    public final String text;
    public final String type;
    public final String frame;
    public final String color;
    public final String textSize;
    public final String position;
    /** Creation time, "yyyyMMdd_HHmmss". */
    public final String date;
    /** Number of views; known only for the user's own stories, 0 otherwise. */
    public final int viewCount;

    public StoryItem(String id, String mediaUrl, String text, String type, String frame, String color,
                     String textSize, String position, String date) {
        this(id, mediaUrl, text, type, 0, frame, color, textSize, position, date);
    }

    public StoryItem(String id, String mediaUrl, String text, String type, int viewCount, String frame,
                     String color, String textSize, String position, String date) {
        this.id = id;
        this.mediaUrl = videoUrl = imageUrl = mediaUrl;
        this.text = text;
        this.type = type;
        this.viewCount = viewCount;
        this.frame = frame;
        this.color = color;
        this.textSize = textSize;
        this.position = position;
        this.date = date;
    }
}
