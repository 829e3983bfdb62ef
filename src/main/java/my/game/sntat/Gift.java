package my.game.sntat;

/** The name some gift lists use for a {@link GiftItem}. */
public class Gift extends GiftItem {
    public Gift(String image, String price, String id, String category) {
        super(image, price, id, category);
    }
}
