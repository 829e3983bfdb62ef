/*
 * Retrofit callback that turns the reply to a request made from RoomFriendAdapter2 into toasts on
 * that adapter's context. onResponse branches first on callType, then on HTTP success, then on the
 * reply's status and message. An HTTP error body goes to CommonHelpers.showReplyError, a non-empty
 * message goes to SharedHelpers.toastReplyMessage, and only callType 0 shows its own fixed Arabic
 * toast when the message is empty. Any status other than "success", and any transport failure,
 * produce no feedback at all.
 */
package my.game.sntat;

import android.content.Context;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ComplaintCallback implements Callback {

    /**
     * Supplies the Context for every toast and error display; it is read when the reply arrives,
     * not when the callback is built.
     */
    public final RoomFriendAdapter2 adapter;
    // 0 reports a complaint; any other value only surfaces server messages
    public final int callType;

    /**
     * A failure with no HTTP reply is ignored, so the user sees nothing for either callType.
     */
    @Override // retrofit2.Callback
    public void onFailure(final Call call, final Throwable t) {
    }

    public ComplaintCallback(final RoomFriendAdapter2 adapter, final int callType) {
        this.callType = callType;
        this.adapter = adapter;
    }

    @Override // retrofit2.Callback
    public void onResponse(final Call call, final Response response) {
        switch (callType) {
            case 0:
                if (response.isSuccessful()) {
                    final ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();
                    // The body is cast to ResponseApiRetrofit, so the call must be built with a
                    // converter that yields that type.
                    String status = responseApiRetrofit.getStatus();
                    final RoomFriendAdapter2 adapter = this.adapter;
                    // Only the exact string "success" goes on; any other status ends the method
                    // with no toast.
                    if (status.equals("success")) {
                        final ResponseApiRetrofit responseApiRetrofit2 = (ResponseApiRetrofit) response.body();
                        // An empty message means the server sent no text, so the fixed Arabic
                        // toast is shown; a non-empty message replaces it.
                        if (responseApiRetrofit2.getMessage().isEmpty()) {
                            Toast.makeText(adapter.context, "إرسال شكوى إلى إدارة التطبيق", Toast.LENGTH_LONG).show();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // A non-2xx reply carries its details in errorBody(), which is handed to
                    // showReplyError with the adapter's context.
                    final Context context = this.adapter.context;
                    final ResponseBody errorBody = response.errorBody();
                    CommonHelpers.showReplyError(context, errorBody);
                }
                break;
            default:
                // These are the same checks as case 0, but when the message is empty nothing is
                // shown.
                if (response.isSuccessful()) {
                    final ResponseApiRetrofit responseApiRetrofit3 = (ResponseApiRetrofit) response.body();
                    String status2 = responseApiRetrofit3.getStatus();
                    final RoomFriendAdapter2 adapter2 = this.adapter;
                    if (status2.equals("success")) {
                        final ResponseApiRetrofit responseApiRetrofit4 = (ResponseApiRetrofit) response.body();
                        if (!responseApiRetrofit4.getMessage().isEmpty()) {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter2.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    final Context context2 = this.adapter.context;
                    final ResponseBody errorBody2 = response.errorBody();
                    CommonHelpers.showReplyError(context2, errorBody2);
                }
                break;
        }
    }
}
