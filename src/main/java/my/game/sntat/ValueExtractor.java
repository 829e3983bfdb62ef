/*
 * Maps one object to a value for the caller. The four RoomItem modes run identical code, so which
 * one is chosen makes no difference to the result.
 */
package my.game.sntat;

import java.util.function.Function;

/**
 * Key extractor. Modes 0 to 3 read a RoomItem's count as an int, and any other mode returns the
 * UserConnected role.
 */
public final class ValueExtractor implements Function {
    public final int mode;

    public ValueExtractor(int mode) { this.mode = mode; }

    @Override
    public final Object apply(Object input) {
        if (mode == 0) {
            RoomItem item = (RoomItem) input;
            try {
                // A count that is null or not a plain integer, such as "12a", yields 0 because the
                // exception is caught; "007" yields 7.
                return Integer.parseInt(item.count);
            } catch (Exception e) {
                return 0;
            }
        } else if (mode == 1) {
            RoomItem item = (RoomItem) input;
            try {
                return Integer.parseInt(item.count);
            } catch (Exception e) {
                return 0;
            }
        } else if (mode == 2) {
            RoomItem item = (RoomItem) input;
            try {
                return Integer.parseInt(item.count);
            } catch (Exception e) {
                return 0;
            }
        } else if (mode == 3) {
            RoomItem item = (RoomItem) input;
            try {
                return Integer.parseInt(item.count);
            } catch (Exception e) {
                return 0;
            }
        } else {
            // The role is returned as is. An input that is not a UserConnected throws
            // ClassCastException.
            return ((UserConnected) input).getRole();
        }
    }
}
