package a0;

/** The window helpers of ui.WindowHelper, with a join of a prefix and a value. */
public final class WindowTextHelper extends ui.WindowHelper {
    private WindowTextHelper() {}

    /** prefix followed by the value, e.g. ("Bearer ", token). */
    public static String prefixed(String prefix, String value) {
        return concat(prefix, value);
    }
}
