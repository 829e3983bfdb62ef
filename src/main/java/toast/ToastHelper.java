/*
 * Turns each call into an android.widget.Toast that is not yet shown, through two core builders:
 * toast(context, resId) always uses LENGTH_SHORT, and toast(context, text, duration) maps the
 * duration onto the two framework constants. Every other static method, whatever its name, passes
 * its arguments to one of these two, so a change to them changes every kind at once. The static
 * instance fields all refer to one object, and every method is static, so a call written through
 * any of them runs the same code. Callers must call show() on the result.
 */
package toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

/**
 * Builds the app's toasts; the caller shows them. Every kind (text, error, warning, success,
 * info) is a plain Toast with the text: from a string resource (short) or a text with its
 * duration (0 short, any other value long). The other toast names of the app extend this class.
 */
public class ToastHelper {
    /** The same helpers reached through an instance, as some callers write it. */
    public static final ToastHelper INSTANCE = new ToastHelper();
    /**
     * These three fields and INSTANCE hold the same object, so comparing any two of them with ==
     * gives true.
     */
    public static final ToastHelper instance = INSTANCE;
    public static final ToastHelper Toasts = INSTANCE;
    public static final ToastHelper Companion = INSTANCE;

    /**
     * Protected so the other names of the helpers can subclass it, while outside code uses the
     * shared instance instead of constructing one.
     */
    protected ToastHelper() {}

    /** A toast with a string resource. */
    public static Toast toast(Context context, int resId) {
        // Toast.makeText looks the string up in the context's resources, so an id that has no
        // string resource throws Resources.NotFoundException here, when the toast is built rather
        // than when it is shown.
        return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
    }

    /** A toast with a text; duration 0 is short, any other value long. */
    public static Toast toast(Context context, CharSequence text, int duration) {
        // Toast.LENGTH_SHORT is 0 and LENGTH_LONG is 1; only 0 stays short, so 1, 5 or -1 all
        // become LENGTH_LONG and makeText never receives any other value.
        return Toast.makeText(context, text, duration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
    }

    /** A styled toast (icon and colours): shown here as a plain toast with the text. */
    public static Toast makeToast(Context context, CharSequence text, Drawable icon, int tintColor, int textColor, int duration, boolean withIcon) {
        // The icon, both colours and withIcon are dropped: makeToast(c, "Hi", icon, red, white, 0,
        // true) gives the same short text toast as toast(c, "Hi", 0).
        return toast(context, text, duration);
    }

    /**
     * From here on each name comes as a pair: the (context, resId) form builds the short resource
     * toast, and the (context, text, duration) form goes through the duration mapping above.
     */
    public static Toast create(Context c, int resId) { return toast(c, resId); }
    public static Toast create(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast createResourceToast(Context c, int resId) { return toast(c, resId); }
    public static Toast createResourceToast(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast createTextToast(Context c, int resId) { return toast(c, resId); }
    public static Toast createTextToast(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast createToast(Context c, int resId) { return toast(c, resId); }
    public static Toast createToast(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    /**
     * The error, warning, success and info names return the same plain toast as the rest; any look
     * that tells them apart would have to be set on the returned Toast.
     */
    public static Toast error(Context c, int resId) { return toast(c, resId); }
    public static Toast error(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast errorResource(Context c, int resId) { return toast(c, resId); }
    public static Toast errorResource(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast errorToast(Context c, int resId) { return toast(c, resId); }
    public static Toast errorToast(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast head(Context c, int resId) { return toast(c, resId); }
    public static Toast head(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast info(Context c, int resId) { return toast(c, resId); }
    public static Toast info(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast makeError(Context c, int resId) { return toast(c, resId); }
    public static Toast makeError(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast makeErrorRes(Context c, int resId) { return toast(c, resId); }
    public static Toast makeErrorRes(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast makeErrorToast(Context c, int resId) { return toast(c, resId); }
    public static Toast makeErrorToast(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast makeResourceToast(Context c, int resId) { return toast(c, resId); }
    public static Toast makeResourceToast(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast makeSuccess(Context c, int resId) { return toast(c, resId); }
    public static Toast makeSuccess(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast makeSuccessToast(Context c, int resId) { return toast(c, resId); }
    public static Toast makeSuccessToast(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    /**
     * Unlike the framework's Toast.makeText with the same arguments, makeText(c, text, 3) here
     * yields LENGTH_LONG instead of passing 3 on.
     */
    public static Toast makeText(Context c, int resId) { return toast(c, resId); }
    public static Toast makeText(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast makeTextFromRes(Context c, int resId) { return toast(c, resId); }
    public static Toast makeTextFromRes(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast makeTextFromResource(Context c, int resId) { return toast(c, resId); }
    public static Toast makeTextFromResource(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    /**
     * makeToast has three overloads and Java picks one by the argument list: two arguments reach
     * the resource form, three the text form, and seven the styled form.
     */
    public static Toast makeToast(Context c, int resId) { return toast(c, resId); }
    public static Toast makeToast(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast makeToastRes(Context c, int resId) { return toast(c, resId); }
    public static Toast makeToastRes(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast makeToastText(Context c, int resId) { return toast(c, resId); }
    public static Toast makeToastText(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast makeWarning(Context c, int resId) { return toast(c, resId); }
    public static Toast makeWarning(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast makeWarningToast(Context c, int resId) { return toast(c, resId); }
    public static Toast makeWarningToast(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast success(Context c, int resId) { return toast(c, resId); }
    public static Toast success(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
    public static Toast warning(Context c, int resId) { return toast(c, resId); }
    public static Toast warning(Context c, CharSequence text, int duration) { return toast(c, text, duration); }
}
