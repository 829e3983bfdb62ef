package my.game.sntat;

/** Holds the toast helpers as ToastUtils.ToastHelper. */
public final class ToastUtils {
    private ToastUtils() {}

    public static class ToastHelper extends toast.ToastHelper {
        protected ToastHelper() {}
    }
}
