/*
 * Reports the result of a story publish request on the add-story screen, in one of several
 * variants picked by the mode given at construction. Modes differ in how strictly they read the
 * reply: some check only the HTTP result, and others also need status "success" and an empty
 * message. Some modes delete cached files whose names contain "audioStory", either before the
 * result is checked or only on success. Success shows the storyAdded toast and leaves the screen
 * with onBackPressed. Failure turns publishButton back on so the user can try again.
 */
package my.game.sntat;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import java.io.File;

import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StoryUploadCallback<T> implements Callback<T> {

    public final int mode;
    public final AddStoryActivity activity;

    public StoryUploadCallback(AddStoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Mode 0 ignores failures completely. Every other mode turns the button back on and logs
        // the message under one tag.
        int mode = this.mode;
        AddStoryActivity activity = this.activity;
        switch (mode) {
            case 0:
                break;
            case 1:
                activity.publishButton.setEnabled(true);
                UiHelper.logRequestError(t, DialogUtils.WindowHelper.buildMessage("Erreur de requête : ", t.getMessage(), "**"), "response  upload image failure");
                break;
            case 2:
                String string = t.getMessage();
                activity.publishButton.setEnabled(true);
                // This builds the same text as the other cases, but inline: for the message
                // "timeout" the log reads "Erreur de requête : **timeout".
                UiHelper.logRequestError(t, new StringBuilder("Erreur de requête : ").append(string).append("**"), "response  upload image failure");
                return;
            case 3:
                activity.publishButton.setEnabled(true);
                UiHelper.logRequestError(t, DialogUtils.WindowHelper.buildMessage("Erreur de requête : ", t.getMessage(), "**"), "response  upload image failure");
                return;
            case 4:
                activity.publishButton.setEnabled(true);
                UiHelper.logRequestError(t, DialogUtils.WindowHelper.buildMessage("Erreur de requête : ", t.getMessage(), "**"), "response  upload image failure");
                return;
            case 5:
                activity.publishButton.setEnabled(true);
                UiHelper.logRequestError(t, DialogUtils.WindowHelper.buildMessage("Erreur de requête : ", t.getMessage(), "**"), "response  upload image failure");
                return;
            default:
                activity.publishButton.setEnabled(true);
                UiHelper.logRequestError(t, DialogUtils.WindowHelper.buildMessage("Erreur de requête : ", t.getMessage(), "**"), "response  upload image failure");
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // One counter is shared by all the cleanup loops. Each case runs at most one loop, so it
        // always starts from zero.
        int index = 0;
        int mode = this.mode;
        AddStoryActivity activity = this.activity;
        switch (mode) {
            case 0:
                // A 2xx reply whose status is not "success" produces nothing here. This mode never
                // turns the button back on.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Toast.makeText(activity.getApplicationContext(), R.string.storyAdded, Toast.LENGTH_LONG).show();
                            activity.onBackPressed();
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            // A non-empty message is shown as a long toast, and the screen stays
                            // open.
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            case 1:
                // Modes 1 and 2 trust the HTTP code alone and do not read the body.
                if (response.isSuccessful()) {
                    Toast.makeText(activity.getApplicationContext(), R.string.storyAdded, Toast.LENGTH_LONG).show();
                    activity.onBackPressed();
                } else {
                    activity.publishButton.setEnabled(true);
                }
                return;
            case 2:
                if (response.isSuccessful()) {
                    Toast.makeText(activity.getApplicationContext(), R.string.storyAdded, Toast.LENGTH_LONG).show();
                    activity.onBackPressed();
                } else {
                    activity.publishButton.setEnabled(true);
                }
                return;
            case 3: {
                // Remove cached audio story recordings
                File[] files = activity.getApplicationContext().getCacheDir().listFiles();
                // listFiles returns null when the cache dir cannot be listed. The check skips
                // cleanup in that case.
                if (files != null) {
                    int count = files.length;
                    while (index < count) {
                        File file = files[index];
                        // The match is a substring anywhere in the name. delete() results are
                        // ignored, so a file that cannot be removed stays without any error.
                        if (file.getName().contains("audioStory")) {
                            file.delete();
                        }
                        index++;
                    }
                }
                // Cleanup in modes 3 and 4 has already run by this point, so the audio files are
                // gone even when the upload is rejected.
                if (response.isSuccessful()) {
                    Toast.makeText(activity.getApplicationContext(), R.string.storyAdded, Toast.LENGTH_LONG).show();
                    activity.onBackPressed();
                } else {
                    activity.publishButton.setEnabled(true);
                }
                return;
            }
            case 4: {
                File[] files = activity.getApplicationContext().getCacheDir().listFiles();
                if (files != null) {
                    int count = files.length;
                    while (index < count) {
                        File file = files[index];
                        if (file.getName().contains("audioStory")) {
                            file.delete();
                        }
                        index++;
                    }
                }
                if (response.isSuccessful()) {
                    Toast.makeText(activity.getApplicationContext(), R.string.storyAdded, Toast.LENGTH_LONG).show();
                    activity.onBackPressed();
                } else {
                    activity.publishButton.setEnabled(true);
                }
                return;
            }
            case 5:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Unlike modes 3 and 4, mode 5 deletes the cached audio only after a
                            // fully successful reply, so a rejected upload keeps it.
                            File[] files = activity.getApplicationContext().getCacheDir().listFiles();
                            if (files != null) {
                                int count = files.length;
                                while (index < count) {
                                    File file = files[index];
                                    if (file.getName().contains("audioStory")) {
                                        file.delete();
                                    }
                                    index++;
                                }
                            }
                            Toast.makeText(activity.getApplicationContext(), R.string.storyAdded, Toast.LENGTH_LONG).show();
                            activity.onBackPressed();
                        } else {
                            activity.publishButton.setEnabled(true);
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    } else {
                        // A non-"success" status is shown using the body's message as well, and
                        // the button is turned back on.
                        activity.publishButton.setEnabled(true);
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                    }
                } else {
                    activity.publishButton.setEnabled(true);
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            default:
                // Log the error body, printing HTML error pages in full
                try {
                    // For a 2xx reply errorBody() is null, so this throws and the empty catch
                    // skips logging. Only failed replies are logged.
                    MediaType type = response.errorBody().contentType();
                    if (type != null && type.type() != null && type.type().equals("text") && type.subtype() != null && type.subtype().equals("html")) {
                        // An HTML error page is logged in full. Other content types log only the
                        // HTTP reason phrase, which keeps non-HTML bodies out of the log.
                        Log.e("RetrofitError", response.errorBody().string());
                    } else {
                        Log.e("RetrofitError", response.message());
                    }
                } catch (Exception e) {
                }
                // The success check runs after logging and does not depend on it. Cleanup here
                // runs only on success, as in mode 5.
                if (response.isSuccessful()) {
                    File[] files = activity.getApplicationContext().getCacheDir().listFiles();
                    if (files != null) {
                        int count = files.length;
                        while (index < count) {
                            File file = files[index];
                            if (file.getName().contains("audioStory")) {
                                file.delete();
                            }
                            index++;
                        }
                    }
                    Toast.makeText(activity.getApplicationContext(), R.string.storyAdded, Toast.LENGTH_LONG).show();
                    activity.onBackPressed();
                    return;
                }
                activity.publishButton.setEnabled(true);
                return;
        }
    }
}
