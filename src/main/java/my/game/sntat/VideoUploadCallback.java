package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind 0 handles the result of updating a publication. Any other kind handles a new video upload.
 */
public final class VideoUploadCallback implements Callback {
    public final int kind;
    public final AddVideoActivity activity;

    public VideoUploadCallback(AddVideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind != 0) {
            if (response.isSuccessful()) {
                // After a successful upload, cached files whose names contain "videoActuality" are
                // deleted. listFiles() returns null when the directory cannot be listed, hence the
                // check.
                File[] files = ((AddVideoActivity)activity).getApplicationContext().getCacheDir().listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().contains("videoActuality")) {
                            file.delete();
                        }
                    }
                }
                Toast.makeText(((AddVideoActivity)activity).getApplicationContext(), "تم إضافة الفيديو", Toast.LENGTH_LONG).show();
                ((AddVideoActivity)activity).returnToPublications();
            } else {
                ((AddVideoActivity)activity).saveButton.setEnabled(true);
                ((AddVideoActivity)activity).uploadProgress.setVisibility(View.GONE);
            }
            return;
        }
        // The screen is left only when the status is "success" and the message is empty. A
        // non-empty message goes to SharedHelpers.toastReplyMessage, any other status is ignored, and a non-2xx error body
        // goes to CommonHelpers.showReplyError. The update button and progress are reset first, so that another try can
        // follow.
        activity.confirmUpdate.setEnabled(true);
        activity.uploadProgress.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    Toast.makeText(((AddVideoActivity)activity).getApplicationContext(), R.string.updatePublicationSuccess, Toast.LENGTH_LONG).show();
                    ((AddVideoActivity)activity).returnToPublications();

                } else {
                    Context applicationContext = ((AddVideoActivity)activity).getApplicationContext();
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(((AddVideoActivity)activity).getApplicationContext(), response.errorBody());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
       // kind 0 re-enables the update button for another try. An upload failure disables save,
       // leaves the screen and logs the message.
       if (kind == 0) {
           activity.confirmUpdate.setEnabled(true);
           activity.uploadProgress.setVisibility(View.GONE);
       } else {
           ((AddVideoActivity)activity).saveButton.setEnabled(false);
           ((AddVideoActivity)activity).uploadProgress.setVisibility(View.GONE);
           String errorMsg = t.getMessage();
           ((AddVideoActivity)activity).returnToPublications();
           UiHelper.logRequestError(t, "Erreur de requête : " + errorMsg + "**", "response  upload video failure");
       }
    }
}
