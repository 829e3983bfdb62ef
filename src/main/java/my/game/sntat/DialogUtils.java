package my.game.sntat;

/** Holds helpers under the names DialogUtils.X that some callers use. */
public final class DialogUtils {
    private DialogUtils() {}

    /** The window and text helpers of ui.WindowHelper. */
    public static class WindowHelper extends ui.WindowHelper {
        protected WindowHelper() {}
    }
}
