/*
 * Handles the reply to a publication request sent from AddPublicationActivity. Action codes 0, 1
 * and any other value run the same steps, so the code does not change the outcome. On success the
 * screen shows a toast and returns to the publication list through returnToPublications. On an
 * HTTP error or a network failure the save button is enabled again and the progress bar is hidden,
 * so the user can resubmit. Only network failures are logged.
 */
package my.game.sntat;

import android.view.View;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.WindowHelper;

public final class AddPublicationCallback implements Callback {
    /**
     * Picks a switch branch, but all branches are identical, so any int gives the same behavior.
     */
    public final int action;
    public final AddPublicationActivity activity;
    public AddPublicationCallback(AddPublicationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.action) {
            case 0:
                this.activity.saveButton.setEnabled(true);
                this.activity.progressBar.setVisibility(View.GONE);
                // The message is built with WindowHelper.concat from a fixed prefix, the
                // throwable's message and "**". It is passed to UiHelper.logRequestError together
                // with the throwable and a fixed tag.
                UiHelper.logRequestError(t, WindowHelper.concat("Erreur de requête : ", t.getMessage(), "**"), "response  upload image failure");
                return;
            case 1:
                this.activity.saveButton.setEnabled(true);
                this.activity.progressBar.setVisibility(View.GONE);
                UiHelper.logRequestError(t, WindowHelper.concat("Erreur de requête : ", t.getMessage(), "**"), "response  upload image failure");
                return;
            default:
                this.activity.saveButton.setEnabled(true);
                this.activity.progressBar.setVisibility(View.GONE);
                UiHelper.logRequestError(t, WindowHelper.concat("Erreur de requête : ", t.getMessage(), "**"), "response  upload image failure");
                return;
        }
    }
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.action) {
            case 0:
                // Only the HTTP status is checked, and the body is not read, so any 2xx reply
                // counts as a saved publication.
                if (response.isSuccessful()) {
                    Toast.makeText(this.activity.getApplicationContext(), R.string.addPublicationSuccess, Toast.LENGTH_LONG).show();
                    this.activity.returnToPublications();
                    return;
                }
                // An unsuccessful HTTP reply restores the form without a toast or a log entry,
                // unlike onFailure.
                this.activity.saveButton.setEnabled(true);
                this.activity.progressBar.setVisibility(View.GONE);
                return;
            case 1:
                if (response.isSuccessful()) {
                    Toast.makeText(this.activity.getApplicationContext(), R.string.addPublicationSuccess, Toast.LENGTH_LONG).show();
                    this.activity.returnToPublications();
                    return;
                }
                this.activity.saveButton.setEnabled(true);
                this.activity.progressBar.setVisibility(View.GONE);
                return;
            default:
                if (response.isSuccessful()) {
                    Toast.makeText(this.activity.getApplicationContext(), R.string.addPublicationSuccess, Toast.LENGTH_LONG).show();
                    this.activity.returnToPublications();
                    return;
                }
                this.activity.saveButton.setEnabled(true);
                this.activity.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
