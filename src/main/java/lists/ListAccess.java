package lists;

import java.util.List;

/** Small list helpers. */
public final class ListAccess {
    private ListAccess() {}

    /**
     * The element counted from the end: -1 is the last one, -2 the one before. An empty list
     * throws IndexOutOfBoundsException.
     */
    public static <T> T getFromEnd(List<T> list, int fromEnd) {
        return list.get(list.size() + fromEnd);
    }
}
