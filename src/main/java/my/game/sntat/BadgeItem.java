package my.game.sntat;

/**
 * A badge or frame of the store: id, picture, price (null for one the user owns) and type
 * ("badge" or "cadre").
 */
public class BadgeItem {
    public final String itemId;
    public final String image, iconUrl;
    public final String price;
    public final String type;

    public BadgeItem(String itemId, String image, String price, String type) {
        this.itemId = itemId;
        this.image = iconUrl = image;
        this.price = price;
        this.type = type;
    }
}
