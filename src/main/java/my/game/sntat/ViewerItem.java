package my.game.sntat;

import java.util.ArrayList;

/**
 * A user who viewed a story, with the reactions ("like", "heart", ...) the user left on it.
 */
public class ViewerItem {
    public final String badgeUrl;
    public final String name;
    public final String imageUrl;
    public final ArrayList<String> reactions;
    /** Frame picture, or "false" for none. */
    public final String cadreUrl;

    public ViewerItem(String badgeUrl, String name, String imageUrl, ArrayList<String> reactions, String cadreUrl) {
        this.badgeUrl = badgeUrl;
        this.name = name;
        this.imageUrl = imageUrl;
        this.reactions = reactions;
        this.cadreUrl = cadreUrl;
    }
}
