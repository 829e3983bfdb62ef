package util;

/** Phone number text. */
public final class PhoneUtils {
    private PhoneUtils() {}

    /** The dial code followed by the local number, e.g. "33" and "612345678" give "33612345678". */
    public static String formatFullNumber(String dialCode, CharSequence number) {
        return text.TextConcat.concat(dialCode, number);
    }
}
