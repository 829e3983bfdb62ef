package my.game.sntat;

/**
 * A product in the cart or in an order: product id, name, price, picture, quantity, chosen colour
 * and size, and priceType ("point" or gems; the back end's "categoryType").
 */
public class CartItem {
    public final String productId;
    public final String name;
    public final String price;
    public final String image;
    public final String quantity;
    public final String color;
    public final String size;
    public final String priceType, type;

    public CartItem(String productId, String name, String price, String image, String quantity, String color,
                    String size, String priceType) {
        this.productId = productId;
        this.name = name;
        this.price = price;
        this.image = image;
        this.quantity = quantity;
        this.color = color;
        this.size = size;
        this.priceType = type = priceType;
    }
}
