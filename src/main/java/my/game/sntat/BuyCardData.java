package my.game.sntat;

import java.util.List;

/**
 * A product of the shop, a special referral code for sale ("codeParrainage"), a recharge or a
 * loan ("pret"): id, pictures, price, type, name and description, and for products the colours
 * and sizes to choose from. The shop rows read the price as title and the name as subtitle.
 */
public class BuyCardData {
    public final String id, cardId, code;
    public final List<String> images;
    public final String price, title;
    public final String type;
    public final String name, subtitle;
    public final String description;
    public final boolean hasColors, hasSizes;
    /** Null unless the constructor takes them. */
    public final List<TextHolder> colors, sizes;
    /** The price is in gems (diamonds) rather than points. */
    public final boolean priceInGems, highlighted;

    public BuyCardData(String id, List<String> images, String price, String type, String name, String description,
                       boolean hasColors, boolean hasSizes, boolean priceInGems) {
        this(id, images, price, type, name, description, hasColors, hasSizes, null, null, priceInGems);
    }

    public BuyCardData(String id, List<String> images, String price, String type, String name, String description,
                       boolean hasColors, boolean hasSizes, List<TextHolder> colors, boolean priceInGems) {
        this(id, images, price, type, name, description, hasColors, hasSizes, colors, null, priceInGems);
    }

    /** Sizes only; the last argument only tells this constructor apart. */
    public BuyCardData(String id, List<String> images, String price, String type, String name, String description,
                       boolean hasColors, boolean hasSizes, List<TextHolder> sizes, boolean priceInGems, int sizesOnly) {
        this(id, images, price, type, name, description, hasColors, hasSizes, null, sizes, priceInGems);
    }

    public BuyCardData(String id, List<String> images, String price, String type, String name, String description,
                       boolean hasColors, boolean hasSizes, List<TextHolder> colors, List<TextHolder> sizes,
                       boolean priceInGems) {
        this.id = cardId = code = id;
        this.images = images;
        this.price = title = price;
        this.type = type;
        this.name = subtitle = name;
        this.description = description;
        this.hasColors = hasColors;
        this.hasSizes = hasSizes;
        this.colors = colors;
        this.sizes = sizes;
        this.priceInGems = highlighted = priceInGems;
    }
}
