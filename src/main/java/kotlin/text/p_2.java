package kotlin.text;

/**
 * Text tests for code that cannot call the Kotlin string extensions directly.
 */
public final class p_2 {
    private p_2() {
    }

    /** Whether {@code text} starts with {@code prefix}, optionally ignoring case. */
    public static boolean d2(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Whether {@code text} contains {@code part}, optionally ignoring case. */
    public static boolean E1(String text, String part, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.contains(part);
        }
        for (int i = 0; i + part.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, part, 0, part.length())) {
                return true;
            }
        }
        return false;
    }
}
