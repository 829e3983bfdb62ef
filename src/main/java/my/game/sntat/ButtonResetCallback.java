/*
 * Retrofit callback for DetailsCommentActivity that re-enables the given ImageView once a request
 * finishes and reports server text to the user. Each kind branch runs the same steps: the view is
 * enabled, a non-empty message on a "success" reply is toasted, and an HTTP error body is passed
 * to CommonHelpers.showReplyError. The kind field only selects a switch branch, so behaviour
 * specific to one kind belongs in its matching case.
 */
package my.game.sntat;

import android.content.Context;
import android.widget.ImageView;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ButtonResetCallback implements Callback {
    /**
     * 0 and 1 have their own cases, and any other value takes the default branch.
     */
    public final int kind;
    public final DetailsCommentActivity activity;
    /**
     * This is the view enabled on every reply path and in onFailure.
     */
    public final ImageView view;

    public ButtonResetCallback(DetailsCommentActivity detailsCommentActivity, ImageView imageView, int i) {
        this.kind = i;
        this.activity = detailsCommentActivity;
        this.view = imageView;
    }

    /**
     * Network failures re-enable the button so the action can be retried.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        this.view.setEnabled(true);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        ImageView imageView = this.view;
        // The activity is used as a Context only to reach its application context for toasts and
        // error display.
        Context context = this.activity;
        switch (i) {
            case 0:
                // The button is re-enabled on every path, including a successful HTTP reply whose
                // status is not "success".
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            imageView.setEnabled(true);
                            return;
                        }
                        // A non-empty message is passed to SharedHelpers.toastReplyMessage with the application context.
                        // HTTP errors go to CommonHelpers.showReplyError with that same context.
                        imageView.setEnabled(true);
                        Context applicationContext = context.getApplicationContext();
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        return;
                    }
                    imageView.setEnabled(true);
                    return;
                }
                // The view is enabled before the error is shown, so the button is already usable
                // even if showing the error throws.
                imageView.setEnabled(true);
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context.getApplicationContext(), response.errorBody());
                return;
            case 1:
                // Kind 1 mirrors kind 0 step for step.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            imageView.setEnabled(true);
                            return;
                        }
                        imageView.setEnabled(true);
                        Context applicationContext2 = context.getApplicationContext();
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext2, Toast.LENGTH_LONG);
                        return;
                    }
                    imageView.setEnabled(true);
                    return;
                }
                imageView.setEnabled(true);
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context.getApplicationContext(), response.errorBody());
                return;
            // Any kind other than 0 or 1 lands here and gets the same handling.
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            imageView.setEnabled(true);
                            return;
                        }
                        imageView.setEnabled(true);
                        Context applicationContext3 = context.getApplicationContext();
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext3, Toast.LENGTH_LONG);
                        return;
                    }
                    imageView.setEnabled(true);
                    return;
                }
                imageView.setEnabled(true);
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(context.getApplicationContext(), response.errorBody());
                return;
        }
    }
}
