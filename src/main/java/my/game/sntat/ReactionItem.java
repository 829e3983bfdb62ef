package my.game.sntat;

/**
 * One story in the story-views screen: id (key), media url or "empty", text or "empty",
 * background colour and story type. selected is "true" for the story whose viewers are shown.
 */
public class ReactionItem {
    public final String key;
    public final String imageUrl;
    public String selected;
    public final String text;
    public final String backgroundColor;
    public final String textType;

    public ReactionItem(String key, String imageUrl, String selected, String text, String backgroundColor, String textType) {
        this.key = key;
        this.imageUrl = imageUrl;
        this.selected = selected;
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.textType = textType;
    }
}
