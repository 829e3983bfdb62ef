/*
 * Retrofit callback for the comment-update screen. The mode is set at construction, but every mode
 * runs the same code in both handlers. A failure re-enables the cancel/delete button and logs the
 * request error. A 2xx response leaves the screen and shows a success toast, while any other
 * response only re-enables the button.
 */
package my.game.sntat;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateCommentCallback<T> implements Callback<T> {
    /**
     * Values 0 to 3 have their own cases and the rest fall to default, but all five branches
     * behave the same way.
     */
    public final int mode;
    public final UpdateCommentActivity activity;
    public UpdateCommentCallback(UpdateCommentActivity activity, int m) {
        this.mode = m;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call flow, Throwable t) {
        int tododriver = this.mode;
        UpdateCommentActivity drive = this.activity;
        String error;
        String message;
        switch (tododriver) {
            case 0:
                drive.cancelDeleteButton.setEnabled(true);
                // getMessage() may return null, and string concatenation then puts the text "null"
                // into the logged message.
                error = t.getMessage();
                message = "Erreur de requête : " + error + "**";
                // The button is re-enabled before logging, so the user can act again whatever the
                // logging does.
                UiHelper.logRequestError(t, message, "response  upload image failure");
                return;
            case 1:
                drive.cancelDeleteButton.setEnabled(true);
                error = t.getMessage();
                message = "Erreur de requête : " + error + "**";
                UiHelper.logRequestError(t, message, "response  upload image failure");
                return;
            case 2:
                drive.cancelDeleteButton.setEnabled(true);
                error = t.getMessage();
                message = "Erreur de requête : " + error + "**";
                UiHelper.logRequestError(t, message, "response  upload image failure");
                return;
            case 3:
                drive.cancelDeleteButton.setEnabled(true);
                error = t.getMessage();
                message = "Erreur de requête : " + error + "**";
                UiHelper.logRequestError(t, message, "response  upload image failure");
                return;
            default:
                drive.cancelDeleteButton.setEnabled(true);
                error = t.getMessage();
                message = "Erreur de requête : " + error + "**";
                UiHelper.logRequestError(t, message, "response  upload image failure");
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int tododriver = this.mode;
        UpdateCommentActivity drive = this.activity;
        switch(tododriver){
            case 0:
                // isSuccessful is true only for HTTP status codes 200 to 299.
                if(response.isSuccessful()){
                    // The toast is created after onBackPressed on the application context, so it
                    // does not depend on this screen staying open.
                    drive.onBackPressed();
                    Toast.makeText(drive.getApplicationContext(), R.string.updateCommentSuccess, Toast.LENGTH_LONG).show();
                }else drive.cancelDeleteButton.setEnabled(true);
                return;
            case 1:
                if(response.isSuccessful()){
                    drive.onBackPressed();
                    Toast.makeText(drive.getApplicationContext(), R.string.updateCommentSuccess, Toast.LENGTH_LONG).show();
                }else drive.cancelDeleteButton.setEnabled(true);
                return;
            case 2:
                if(response.isSuccessful()){
                    drive.onBackPressed();
                    Toast.makeText(drive.getApplicationContext(), R.string.updateCommentSuccess, Toast.LENGTH_LONG).show();
                }else drive.cancelDeleteButton.setEnabled(true);
                return;
            case 3:
                if(response.isSuccessful()){
                    drive.onBackPressed();
                    Toast.makeText(drive.getApplicationContext(), R.string.updateCommentSuccess, Toast.LENGTH_LONG).show();
                }else drive.cancelDeleteButton.setEnabled(true);
                return;
            // Any mode other than 0 to 3 lands here with identical handling.
            default:
                if(response.isSuccessful()){
                    drive.onBackPressed();
                    Toast.makeText(drive.getApplicationContext(), R.string.updateCommentSuccess, Toast.LENGTH_LONG).show();
                }else drive.cancelDeleteButton.setEnabled(true);
                return;
        }

    }

}
