package toast;

/** The toast helpers under the name CustomToast. */
public class CustomToast extends ToastHelper {
    protected CustomToast() {}
}
