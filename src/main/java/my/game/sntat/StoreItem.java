package my.game.sntat;

/** The name the store's loader uses for a {@link BadgeItem}. */
public class StoreItem extends BadgeItem {
    public StoreItem(String itemId, String image, String price, String type) {
        super(itemId, image, price, type);
    }
}
