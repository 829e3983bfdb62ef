/*
 * Retrofit callback for comment posting from VideoAdapter, with three variants selected by kind.
 * Kinds 0 and 1 clear the shared Utils.imageUri and re-enable the view as soon as a reply arrives.
 * Kind 1 also toasts a non-empty message and sends HTTP errors to CommonHelpers.showReplyError.
 * For kind 0, and for kind 1 with an empty message, data's "success" entry decides the toast:
 * "true" shows addCommentSuccess, and any other value that is not null and not "null" shows the
 * blockComment error. The default kind clears imageUri and re-enables the view only on the paths
 * that show something or report an HTTP error. On failure, each kind re-enables a control and logs
 * the throwable.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastHelper;

public final class CommentResponseCallback2<T> implements Callback<T> {
    /**
     * This value selects the handling in both onFailure and onResponse: 0, 1, or the default for
     * anything else.
     */
    public final int kind;
    /**
     * The adapter supplies the Context for toasts and, on failure of the default kind, the
     * closeIcon to re-enable.
     */
    public final VideoAdapter adapter;
    public final View view;

    public CommentResponseCallback2(VideoAdapter adapter, View view, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.view = view;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0:
                view.setEnabled(true);
                // The logged text is built by WindowHelper.concat from "Erreur de requête : ", the
                // throwable's message and "**", along with a fixed label.
                UiHelper.logRequestError(th, DialogUtils.WindowHelper.concat("Erreur de requête : ", th.getMessage(), "**"), "response  upload image failure");
                return;
            case 1:
                view.setEnabled(true);
                UiHelper.logRequestError(th, DialogUtils.WindowHelper.concat("Erreur de requête : ", th.getMessage(), "**"), "response  upload image failure");
                return;
            default:
                // For the default kind, failure re-enables the adapter's closeIcon instead of the
                // stored view, so the view stays as the caller left it.
                this.adapter.closeIcon.setEnabled(true);
                UiHelper.logRequestError(th, DialogUtils.WindowHelper.concat("Erreur de requête : ", th.getMessage(), "**"), "response  upload image failure");
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        VideoAdapter videoAdapter = this.adapter;
        View view = this.view;
        switch (i) {
            case 0:
                // Clearing comes before any check, so it happens even for HTTP errors.
                Utils.imageUri = null;
                view.setEnabled(true);
                // A toast appears only when data holds a non-null "success" entry and SharedHelpers.replyDataEquals for
                // "null" is false. Otherwise nothing is shown.
                if (response.isSuccessful() && ((ResponseApiRetrofit) response.body()).getData().get("success") != null && !SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                    // For example, data "success" = "true" shows addCommentSuccess, while "false"
                    // falls to the blockComment error toast.
                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                        Toast.makeText(videoAdapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        ToastHelper.Toasts.error(videoAdapter.context, R.string.blockComment).show();
                        return;
                    }
                }
                return;
            case 1:
                Utils.imageUri = null;
                view.setEnabled(true);
                // Unlike kind 0, kind 1 checks the status and message before looking at data's
                // "success" entry.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Context context = videoAdapter.context;
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                            return;
                        } else if (((ResponseApiRetrofit) response.body()).getData().get("success") != null && !SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                Toast.makeText(videoAdapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                return;
                            } else {
                                ToastHelper.Toasts.error(videoAdapter.context, R.string.blockComment).show();
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    return;
                }
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(videoAdapter.context, response.errorBody());
                return;
            default:
                // A "success" reply with an empty message and no usable "success" entry, or a
                // reply whose status is not "success", returns with imageUri and the view
                // untouched.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Utils.imageUri = null;
                            view.setEnabled(true);
                            Context context2 = videoAdapter.context;
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context2, Toast.LENGTH_LONG);
                            return;
                        } else if (((ResponseApiRetrofit) response.body()).getData().get("success") != null && !SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                Utils.imageUri = null;
                                view.setEnabled(true);
                                Toast.makeText(videoAdapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                return;
                            }
                            Utils.imageUri = null;
                            view.setEnabled(true);
                            ToastHelper.Toasts.error(videoAdapter.context, R.string.blockComment).show();
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                // For HTTP errors the error is shown first, then the view is re-enabled and
                // imageUri cleared.
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(videoAdapter.context, response.errorBody());
                view.setEnabled(true);
                Utils.imageUri = null;
                return;
        }
    }
}
