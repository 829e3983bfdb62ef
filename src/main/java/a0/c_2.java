package a0;

/** The app's window and text helpers under this short name (see ui.WindowHelper). */
public final class c_2 extends ui.WindowHelper {
    private c_2() {}

    /** prefix followed by the value, e.g. ("Bearer ", token). */
    public static String B(String prefix, String value) {
        return concat(prefix, value);
    }
}
