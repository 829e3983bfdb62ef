package my.game.sntat;

/** Holds the window helper that some callers reach as DialogUtils.WindowHelper. */
public final class DialogUtils {
    private DialogUtils() {}

    /** The window and text helpers of ui.WindowHelper. */
    public static class WindowHelper extends ui.WindowHelper {
        protected WindowHelper() {}
    }
}
