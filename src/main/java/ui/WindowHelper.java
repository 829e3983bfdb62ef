package ui;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import text.TextConcat;

/**
 * Dialog window helpers: each (color, window) call gives the window a plain background of that
 * colour, 0 for a transparent one so the dialog's own rounded layout shows. A null window (a
 * dialog without one) is left alone. The text joining helpers come with it, as callers use both.
 * The other window helper names of the app extend this class.
 */
public class WindowHelper extends TextConcat {
    protected WindowHelper() {}

    public static void setWindowBackground(int color, Window window) {
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void applyBackground(int color, Window window) { setWindowBackground(color, window); }
    public static void applyBackgroundColor(int color, Window window) { setWindowBackground(color, window); }
    public static void applyFlags(int color, Window window) { setWindowBackground(color, window); }
    public static void applyStyle(int color, Window window) { setWindowBackground(color, window); }
    public static void applyToWindow(int color, Window window) { setWindowBackground(color, window); }
    public static void applyWindowStyle(int color, Window window) { setWindowBackground(color, window); }
    public static void apply(int color, Window window) { setWindowBackground(color, window); }
    public static void configure(int color, Window window) { setWindowBackground(color, window); }
    public static void configureWindow(int color, Window window) { setWindowBackground(color, window); }
    public static void setBackground(int color, Window window) { setWindowBackground(color, window); }
    public static void setBackgroundColor(int color, Window window) { setWindowBackground(color, window); }
    public static void setDialogBackgroundGradient(int color, Window window) { setWindowBackground(color, window); }
    public static void setDimAmount(int color, Window window) { setWindowBackground(color, window); }
    public static void setWindowParam(int color, Window window) { setWindowBackground(color, window); }
    public static void setWindowStyle(int color, Window window) { setWindowBackground(color, window); }
    public static void styleWindow(int color, Window window) { setWindowBackground(color, window); }

    public static String buildBearerHeader(Object... parts) { return concat(parts); }
}
