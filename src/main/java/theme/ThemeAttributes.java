package theme;

import android.content.Context;
import android.util.TypedValue;

/** Reads attributes of the context's theme. */
public final class ThemeAttributes {
    private ThemeAttributes() {}

    /** The theme's boolean attribute, or fallback when the theme does not define it as a boolean. */
    public static boolean resolveBoolean(Context context, int attr, boolean fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return fallback;
    }
}
