/*
 * Turns the reply to one of several server calls started from the reply adapter into feedback on
 * that adapter's context. The adapter passes itself and an action code. onResponse switches on
 * that code and then runs the same ladder in each branch: HTTP success, then a "success" status,
 * then an empty or non-empty message. Non-2xx replies go to CommonHelpers.showReplyError. A
 * non-empty message is shown through SharedHelpers.toastReplyMessage in place of the branch's own
 * text.
 */
package my.game.sntat;

import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastHelper;

public final class CommentActionCallback2 implements Callback {
    /**
     * Set by the creating adapter. Codes 0, 1, 2 and 3 each have their own success feedback. Any
     * other value falls to the default branch, which can only ever show the server's message.
     */
    public final int actionCode;
    /**
     * Supplies the context for every toast, and the callback holds this reference until Retrofit
     * delivers a result.
     */
    public final ReplyAdapter2 host;

    /**
     * The adapter comes first and the code second, so callers must keep that argument order.
     */
    public CommentActionCallback2(ReplyAdapter2 replyAdapter2, int i) {
        this.actionCode = i;
        this.host = replyAdapter2;
    }

    /**
     * Network or conversion failures end here without any toast, so nothing is shown for them.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
    }

    /**
     * Every branch first checks isSuccessful. A non-2xx response goes to CommonHelpers.showReplyError with its error
     * body. A 2xx response is read through body(), which must then be non-null. A status other
     * than "success" ends the call with nothing shown.
     */
    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int i = this.actionCode;
        ReplyAdapter2 replyAdapter2 = this.host;
        // The action code selects which request this callback answers
        switch (i) {
            case 0:
                // Retrofit fills body() only for 2xx replies, which is why status and message are
                // read only inside this check. A null status or message from the server would
                // still throw here.
                if (response.isSuccessful()) {
                    // An empty message means the action went through. A non-empty one is handed to
                    // SharedHelpers.toastReplyMessage instead of the success toast.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Toast.makeText(replyAdapter2.context, "تم حذف التعليق", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), replyAdapter2.context, Toast.LENGTH_LONG);
                            return;
                        }
                    }
                    // A 2xx reply whose status is anything other than "success" ends here with
                    // nothing shown.
                    return;
                }
                // Reached for any non-2xx code, for example 404 or 500. The raw error body is
                // handed over for display.
                CommonHelpers.showReplyError(replyAdapter2.context, response.errorBody());
                return;
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Case 1 needs both an empty message and a "success" key in the data
                            // map. When the key is absent, nothing is shown at all.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                // The data's "success" entry decides the outcome. If
                                // SharedHelpers.replyDataEquals matches it against "true", the
                                // addCommentSuccess toast is shown. Anything else gives an
                                // error-styled blockComment toast from ToastHelper.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                    Toast.makeText(replyAdapter2.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                    return;
                                } else {
                                    ToastHelper.makeErrorToast(replyAdapter2.context, R.string.blockComment).show();
                                    return;
                                }
                            }
                            return;
                        }
                        // A non-empty message takes priority over the data map, which is never
                        // read on this path.
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), replyAdapter2.context, Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                CommonHelpers.showReplyError(replyAdapter2.context, response.errorBody());
                return;
            case 2:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Case 2 follows the case 0 ladder but shows the sendSignalToAdmin
                            // string resource rather than a literal.
                            Toast.makeText(replyAdapter2.context, R.string.sendSignalToAdmin, Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), replyAdapter2.context, Toast.LENGTH_LONG);
                            return;
                        }
                    }
                    return;
                }
                CommonHelpers.showReplyError(replyAdapter2.context, response.errorBody());
                return;
            case 3:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Case 3 repeats the case 0 ladder with its own fixed literal text.
                            Toast.makeText(replyAdapter2.context, "تم حذف الصداقة", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), replyAdapter2.context, Toast.LENGTH_LONG);
                            return;
                        }
                    }
                    return;
                }
                CommonHelpers.showReplyError(replyAdapter2.context, response.errorBody());
                return;
            default:
                if (response.isSuccessful()) {
                    // Codes above 3 or below 0 land here. A successful reply with an empty message
                    // shows nothing, so only the server's own message can reach the user.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success") && !((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), replyAdapter2.context, Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                CommonHelpers.showReplyError(replyAdapter2.context, response.errorBody());
                return;
        }
    }
}
