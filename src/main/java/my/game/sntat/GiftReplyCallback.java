/*
 * Turns server replies to actions started from ReplyAdapter into toasts in the adapter's context,
 * with five reply kinds chosen by type. Each branch first sends a failed HTTP reply to
 * CommonHelpers.showReplyError. It then reads the ResponseApiRetrofit body's status and message,
 * and for type 0 also its data map. Kinds differ only in the fallback text shown when a successful
 * reply carries an empty message. Transport failures reach onFailure, which does nothing, so they
 * give the user no feedback.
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

public final class GiftReplyCallback implements Callback {
    public final ReplyAdapter adapter;
    /**
     * Types 0 to 3 have their own branches, and any other value uses the default branch.
     */
    public final int type;

    public GiftReplyCallback(ReplyAdapter replyAdapter, int i) {
        this.type = i;
        this.adapter = replyAdapter;
    }

    /**
     * Rules common to every type: a non-2xx reply goes to CommonHelpers.showReplyError, a status other than "success" is
     * ignored silently, and a non-empty message goes to SharedHelpers.toastReplyMessage.
     */
    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            // Type 0 is the only branch that reads the data map, and it does so only when the
            // message is empty.
            case 0:
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.adapter.context, Toast.LENGTH_LONG);
                        return;
                    } else if (!((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                        return;
                    } else {
                        if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                            Toast.makeText(this.adapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            Context context = this.adapter.context;
                            ToastHelper.warning(context, R.string.blockComment).show();
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 1:
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    // For type 1, an empty message falls back to the sendSignalToAdmin string, so
                    // every reply with status "success" shows a toast.
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        Toast.makeText(this.adapter.context, R.string.sendSignalToAdmin, Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.adapter.context, Toast.LENGTH_LONG);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    // For type 2, an empty message falls back to a fixed Arabic text written in
                    // place rather than a string resource.
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        Toast.makeText(this.adapter.context, "تم حذف الصداقة", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.adapter.context, Toast.LENGTH_LONG);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success") && !((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.adapter.context, Toast.LENGTH_LONG);
                    return;
                } else {
                    return;
                }
            default:
                // Any other type behaves like type 2 but uses a different fixed Arabic text.
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        Toast.makeText(this.adapter.context, "تم حذف التعليق", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.adapter.context, Toast.LENGTH_LONG);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Network or conversion failures are dropped with no toast and no log.
     */
    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable th) {
    }
}
