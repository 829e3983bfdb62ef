package alerts;

/** The toast helpers under the name AlertToast. */
public class AlertToast extends toast.ToastHelper {
    protected AlertToast() {}
}
