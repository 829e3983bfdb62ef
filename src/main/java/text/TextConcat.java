package text;

/**
 * The app's text joining: every part's text one after the other (null reads "null"), e.g. an
 * error line ("Erreur de requête : ", message, "**"), a bearer header ("Bearer ", token) or a
 * full phone number (dial code, local number). A StringBuilder part adds what it already holds.
 */
public class TextConcat {
    protected TextConcat() {}

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) sb.append(part);
        return sb.toString();
    }

    public static String join(Object... parts) { return concat(parts); }
    public static String format(Object... parts) { return concat(parts); }
    public static String appendToString(Object... parts) { return concat(parts); }
    public static String buildMessage(Object... parts) { return concat(parts); }
    public static String buildBearerHeader(Object... parts) { return concat(parts); }
    public static String formatPhoneNumber(Object... parts) { return concat(parts); }
}
