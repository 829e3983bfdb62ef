package my.game.sntat;

import java.util.function.ToIntFunction;

/**
 * Fails with ClassCastException unless given a FriendInfo2, and NumberFormatException unless its
 * value is a decimal int.
 */
public final class IntParser implements ToIntFunction {
    @Override
    public final int applyAsInt(Object object) {
        return Integer.parseInt(((FriendInfo2) object).value);
    }
}
