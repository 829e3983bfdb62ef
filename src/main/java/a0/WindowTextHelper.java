package a0;

/** The app's window and text helpers under this short name (see ui.WindowHelper). */
public final class WindowTextHelper extends ui.WindowHelper {
    private WindowTextHelper() {}

    /** prefix followed by the value, e.g. ("Bearer ", token). */
    public static String prefixed(String prefix, String value) {
        return concat(prefix, value);
    }
}
