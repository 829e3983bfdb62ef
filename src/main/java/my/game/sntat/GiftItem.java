package my.game.sntat;

/**
 * A gift of the gift picker: picture, price in points (a decimal string), id and price tier
 * ("faible", "moyen" or "cher", the tab it is listed under).
 */
public class GiftItem {
    public final String image;
    /** The price; amount and montant are the same value. */
    public final String price, amount, montant;
    public final String id;
    public final String category;

    public GiftItem(String image, String price, String id, String category) {
        this.image = image;
        this.price = amount = montant = price;
        this.id = id;
        this.category = category;
    }

    public String getImageUrl() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }
}
