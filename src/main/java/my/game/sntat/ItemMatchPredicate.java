/*
 * Matches Publication objects whose id equals the id of the stored item. Both mode branches make
 * the same comparison.
 */
package my.game.sntat;

import java.util.function.Predicate;

public final class ItemMatchPredicate implements Predicate {
    public final int mode;
    public final Publication item;

    public ItemMatchPredicate(Publication item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public boolean test(Object object) {
        // The argument is cast to Publication, so testing any other kind of object throws
        // ClassCastException.
        switch (mode) {
            case 0 -> {
                Publication cartItem = (Publication) object;
                return cartItem.id.equals(item.id);
            }
            default -> {
                Publication cartItem = (Publication) object;
                return cartItem.id.equals(item.id);
            }
        }
    }
}
