package my.game.sntat;

/**
 * A user the current user sponsored: name (title), picture ("" for none) and state (the back
 * end's "etat", empty while inactive).
 */
public class ChildItem {
    public final String title;
    public final String imageUrl;
    public final String reactions;

    public ChildItem(String title, String imageUrl, String reactions) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.reactions = reactions;
    }
}
