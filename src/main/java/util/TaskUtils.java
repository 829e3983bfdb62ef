package util;

import android.content.Context;
import android.util.TypedValue;

/** Small value helpers: theme colours and a checked long to int. */
public class TaskUtils {
    protected TaskUtils() {}

    /** The theme's colour attribute (a colour or a colour resource), or fallback when absent. */
    public static int resolveColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) return fallback;
        if (value.resourceId != 0) return context.getColor(value.resourceId);
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) return value.data;
        return fallback;
    }

    /** The long as an int; a value outside the int range throws ArithmeticException. */
    public static int toInt(long value) {
        return Math.toIntExact(value);
    }
}
