package my.game.sntat;

/** A room background theme: id, picture and price in points. */
public class ThemeItem {
    public final String themeId;
    public final String imageUrl;
    public final String price;

    public ThemeItem(String themeId, String imageUrl, String price) {
        this.themeId = themeId;
        this.imageUrl = imageUrl;
        this.price = price;
    }
}
