package util;

/** The text joining and window helpers under the name StringFormatter. */
public class StringFormatter extends ui.WindowHelper {
    protected StringFormatter() {}

    public static String format(Object... parts) { return concat(parts); }
}
