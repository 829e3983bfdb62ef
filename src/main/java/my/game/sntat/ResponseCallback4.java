/*
 * Handles replies to requests made from a PubAccAdapter, with callbackType choosing the reaction.
 * Types 0 and 1 toast the server's message only for a successful status with a non-empty message.
 * Type 2 follows the posting of a comment. It toasts success, blocked or the server's message,
 * then closes the sheet through RecyclePubAccAdapter.dismissDialog; if that throws, it reloads or
 * restarts the hosting activity. Type 3 and any other value toast fixed text on an empty message.
 * Every type passes non-2xx error bodies to CommonHelpers.showReplyError, and network failures
 * show nothing.
 */
package my.game.sntat;

import android.app.Activity;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastHelper;

public final class ResponseCallback4 implements Callback {

    /**
     * Values 0 to 3 each pick their own branch; any other value uses the default branch.
     */
    public final int callbackType;
    /**
     * Supplies the context for toasts and, for type 2, the pubAccAdapter, listener and hosting
     * activity.
     */
    public final PubAccAdapter holder;

    /**
     * Left empty, so a failed call or an unreadable body shows nothing for any callbackType.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    public ResponseCallback4(PubAccAdapter commentAdapter, int i) {
        this.callbackType = i;
        this.holder = commentAdapter;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.callbackType) {
            case 0:
                if (response.isSuccessful()) {
                    // A status of "success" is forwarded to SharedHelpers.toastReplyMessage only when the message is
                    // non-empty. An empty message, or any other status, ends with nothing shown.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success") && !((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.holder.context, Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                // Every branch passes a non-2xx response's error body to CommonHelpers.showReplyError with the holder's
                // context.
                CommonHelpers.showReplyError(this.holder.context, response.errorBody());
                return;
            // Same handling as case 0.
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success") && !((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.holder.context, Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                CommonHelpers.showReplyError(this.holder.context, response.errorBody());
                return;
            case 2:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        PubAccAdapter commentAdapter = this.holder;
                        RecyclePubAccAdapter recyclePubAccAdapter = commentAdapter.pubAccAdapter;
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // With an empty message but no success key in the data, nothing is
                            // shown and the sheet stays open.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                // A success value other than "true", for example "false", skips
                                // this block and shows blockComment.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                    Toast.makeText(commentAdapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                    try {
                                        // throws when there is no adapter, so the hosting activity is refreshed instead
                                        recyclePubAccAdapter.getClass();
                                        RecyclePubAccAdapter.dismissDialog(commentAdapter.listener);
                                        return;
                                    } catch (Exception e) {
                                        Activity activity = commentAdapter.activity;
                                        // The host is told apart by its simple class name, and any
                                        // activity not named AllCommentActivity is cast to
                                        // DtailsPublicationFromNotifActivity. The comment sheet
                                        // must therefore be hosted by one of these two.
                                        if (activity.getClass().getSimpleName().equals("AllCommentActivity")) {
                                            ((AllCommentActivity) activity).reload();
                                            return;
                                        } else {
                                            ((DtailsPublicationFromNotifActivity) activity).restartActivity();
                                            return;
                                        }
                                    }
                                }
                                // When the SharedHelpers.replyDataEquals check fails, blockComment is shown instead, with
                                // the same close-or-refresh handling as the success path.
                                ToastHelper.create(commentAdapter.context, R.string.blockComment).show();
                                try {
                                    recyclePubAccAdapter.getClass();
                                    RecyclePubAccAdapter.dismissDialog(commentAdapter.listener);
                                    return;
                                } catch (Exception e) {
                                    Activity activity2 = commentAdapter.activity;
                                    if (activity2.getClass().getSimpleName().equals("AllCommentActivity")) {
                                        ((AllCommentActivity) activity2).reload();
                                        return;
                                    } else {
                                        ((DtailsPublicationFromNotifActivity) activity2).restartActivity();
                                        return;
                                    }
                                }
                            }
                            return;
                        }
                        // The sheet is closed before the server's message is toasted. As in the
                        // paths above, a missing adapter refreshes the hosting activity instead.
                        try {
                            recyclePubAccAdapter.getClass();
                            RecyclePubAccAdapter.dismissDialog(commentAdapter.listener);
                        } catch (Exception e) {
                            Activity activity3 = commentAdapter.activity;
                            if (activity3.getClass().getSimpleName().equals("AllCommentActivity")) {
                                ((AllCommentActivity) activity3).reload();
                            } else {
                                ((DtailsPublicationFromNotifActivity) activity3).restartActivity();
                            }
                        }
                        // Shown after the sheet or activity has been handled, using the message
                        // text from the body.
                        Toast.makeText(commentAdapter.context, ((ResponseApiRetrofit) response.body()).getMessage(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A 2xx reply whose status is not success does nothing in this case.
                    return;
                }
                CommonHelpers.showReplyError(this.holder.context, response.errorBody());
                // Unlike the success paths, this one checks pubAccAdapter for null. When it is
                // missing, the sheet is not closed and the activity is not refreshed.
                if (this.holder.pubAccAdapter != null) {
                    this.holder.pubAccAdapter.getClass();
                    RecyclePubAccAdapter.dismissDialog(this.holder.listener);
                }
                return;
            case 3:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        // In case 3 and the default, an empty message counts as success and shows
                        // fixed text. A non-empty message goes to SharedHelpers.toastReplyMessage.
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Shows the sendSignalToAdmin string resource as confirmation.
                            Toast.makeText(this.holder.context, R.string.sendSignalToAdmin, Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.holder.context, Toast.LENGTH_LONG);
                            return;
                        }
                    }
                    return;
                }
                CommonHelpers.showReplyError(this.holder.context, response.errorBody());
                return;
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The default branch shows this fixed text instead of a string
                            // resource.
                            Toast.makeText(this.holder.context, "\u062a\u0645 \u062d\u0630\u0641 \u0627\u0644\u0635\u062f\u0627\u0642\u0629", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.holder.context, Toast.LENGTH_LONG);
                            return;
                        }
                    }
                    return;
                }
                CommonHelpers.showReplyError(this.holder.context, response.errorBody());
                return;
        }
    }
}
