/*
 * Retrofit callback for the publication update request of UpdatePublicationActivity. On a
 * successful HTTP reply it shows the updatePublicationSuccess toast and calls
 * returnToPublicationList. On an HTTP error or a transport failure it re-enables confirmButton and
 * hides progressBar so the user can submit again, and failures are also logged. The variant is
 * stored, but every case in both methods runs the same code, so its value never changes the
 * outcome.
 */
package my.game.sntat;

import android.view.View;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdatePublicationCallback<T> implements Callback<T>
{
    /**
     * Any int is accepted; 0 to 3 and every other value take identical branches.
     */
    public final int variant;
    /**
     * Activity whose confirm button, progress bar and navigation the callback drives when Retrofit
     * reports the result.
     */
    public final UpdatePublicationActivity activity;

    public UpdatePublicationCallback(UpdatePublicationActivity activity, int variant)
    {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable th)
    {
        int i = this.variant;
        UpdatePublicationActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.confirmButton.setEnabled(true);
                activity.progressBar.setVisibility(View.GONE);
                // The log call receives the throwable, a message made of the "Erreur de requête :
                // " prefix, th.getMessage() and a trailing "**", and a fixed label.
                UiHelper.logRequestError(th, DialogUtils.WindowHelper.concat("Erreur de requête : ", th.getMessage(), "**"), "response  upload image failure");
                break;
            case 1:
                activity.confirmButton.setEnabled(true);
                activity.progressBar.setVisibility(View.GONE);
                UiHelper.logRequestError(th, DialogUtils.WindowHelper.concat("Erreur de requête : ", th.getMessage(), "**"), "response  upload image failure");
                break;
            case 2:
                activity.confirmButton.setEnabled(true);
                activity.progressBar.setVisibility(View.GONE);
                UiHelper.logRequestError(th, DialogUtils.WindowHelper.concat("Erreur de requête : ", th.getMessage(), "**"), "response  upload image failure");
                break;
            case 3:
                activity.confirmButton.setEnabled(true);
                activity.progressBar.setVisibility(View.GONE);
                UiHelper.logRequestError(th, DialogUtils.WindowHelper.concat("Erreur de requête : ", th.getMessage(), "**"), "response  upload image failure");
                break;
            default:
                activity.confirmButton.setEnabled(true);
                activity.progressBar.setVisibility(View.GONE);
                UiHelper.logRequestError(th, DialogUtils.WindowHelper.concat("Erreur de requête : ", th.getMessage(), "**"), "response  upload image failure");
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        int i = this.variant;
        UpdatePublicationActivity activity = this.activity;
        switch (i) {
            case 0:
                if (response.isSuccessful()) {
                    // The toast is built from the application context rather than the activity, so
                    // it is not tied to the activity's window.
                    Toast.makeText(activity.getApplicationContext(), R.string.updatePublicationSuccess, Toast.LENGTH_LONG).show();
                    activity.returnToPublicationList();
                } else {
                    // An HTTP error shows no message and its body is not read; only the two
                    // controls are restored.
                    activity.confirmButton.setEnabled(true);
                    activity.progressBar.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (response.isSuccessful()) {
                    Toast.makeText(activity.getApplicationContext(), R.string.updatePublicationSuccess, Toast.LENGTH_LONG).show();
                    activity.returnToPublicationList();
                } else {
                    activity.confirmButton.setEnabled(true);
                    activity.progressBar.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (response.isSuccessful()) {
                    Toast.makeText(activity.getApplicationContext(), R.string.updatePublicationSuccess, Toast.LENGTH_LONG).show();
                    activity.returnToPublicationList();
                } else {
                    activity.confirmButton.setEnabled(true);
                    activity.progressBar.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (response.isSuccessful()) {
                    Toast.makeText(activity.getApplicationContext(), R.string.updatePublicationSuccess, Toast.LENGTH_LONG).show();
                    activity.returnToPublicationList();
                } else {
                    activity.confirmButton.setEnabled(true);
                    activity.progressBar.setVisibility(View.GONE);
                }
                break;
            default:
                if (response.isSuccessful()) {
                    Toast.makeText(activity.getApplicationContext(), R.string.updatePublicationSuccess, Toast.LENGTH_LONG).show();
                    activity.returnToPublicationList();
                } else {
                    activity.confirmButton.setEnabled(true);
                    activity.progressBar.setVisibility(View.GONE);
                }
                break;
        }
    }
}
