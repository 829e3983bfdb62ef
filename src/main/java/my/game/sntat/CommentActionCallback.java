/*
 * Shows feedback for the server's reply to a comment-related request, and the action code set at
 * construction picks which text follows a successful reply. The host adapter only supplies the
 * Context for each toast. For codes 0 to 2, a 2xx reply with status "success" shows the server's
 * own message when it is non-empty and a built-in text only when it is empty. A reply with any
 * other status shows nothing. Network failures reach onFailure and produce no feedback.
 */
package my.game.sntat;

import android.content.Context;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastHelper;

public final class CommentActionCallback implements Callback {
    /**
     * Picks the branch in onResponse. Codes 0, 1, 2 and 3 each have a case, and any other value
     * acts like 3 because the default case repeats its logic.
     */
    public final int action;
    public final CommenterAdapter host;

    public CommentActionCallback(CommenterAdapter commenterAdapter, int i) {
        this.action = i;
        this.host = commenterAdapter;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // Every case checks in the same order: HTTP success first, then status equal to "success",
        // then a non-empty message, which always wins over the case's own fallback.
        int i = this.action;
        CommenterAdapter commenterAdapter = this.host;
        switch (i) {
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        // The server message takes priority, so the success and block toasts below
                        // appear only when the message is empty.
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Context commentContext = commenterAdapter.context;
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), commentContext, Toast.LENGTH_LONG);
                            return;
                        } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                Toast.makeText(commenterAdapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                return;
                            } else {
                                // This toast goes through the ToastHelper singleton rather than
                                // Toast.makeText, so no duration is passed here.
                                ToastHelper.instance.makeText(commenterAdapter.context, R.string.blockComment).show();
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    // A 2xx reply whose status is not "success" ends without any toast.
                    return;
                }
                // In every branch, HTTP failures pass the error body to CommonHelpers.showReplyError.
                CommonHelpers.showReplyError(commenterAdapter.context, response.errorBody());
                return;
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Context reportContext = commenterAdapter.context;
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), reportContext, Toast.LENGTH_LONG);
                            return;
                        } else {
                            // With an empty message, action 1 confirms with the sendSignalToAdmin
                            // string resource.
                            Toast.makeText(commenterAdapter.context, R.string.sendSignalToAdmin, Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    return;
                }
                CommonHelpers.showReplyError(commenterAdapter.context, response.errorBody());
                return;
            case 2:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Context unfriendContext = commenterAdapter.context;
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), unfriendContext, Toast.LENGTH_LONG);
                            return;
                        } else {
                            // With an empty message, action 2 shows a fixed Arabic literal instead
                            // of a string resource.
                            Toast.makeText(commenterAdapter.context, "تم حذف الصداقة", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    return;
                }
                CommonHelpers.showReplyError(commenterAdapter.context, response.errorBody());
                return;
            case 3:
                if (response.isSuccessful()) {
                    // Action 3 has no fallback text, so a "success" status with an empty message
                    // shows nothing.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success") && !((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        Context otherContext = commenterAdapter.context;
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), otherContext, Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                CommonHelpers.showReplyError(commenterAdapter.context, response.errorBody());
                return;
            // Any code outside 0 to 3 follows exactly the same path as action 3.
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success") && !((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        Context fallbackContext = commenterAdapter.context;
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), fallbackContext, Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                CommonHelpers.showReplyError(commenterAdapter.context, response.errorBody());
                return;
        }
    }
}
