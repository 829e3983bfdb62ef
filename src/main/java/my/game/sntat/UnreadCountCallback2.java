/*
 * Handles the reply to a request made from MessageAdapter. When the server confirms success with
 * no message, it asks CometChat for the unread message counts of all users through a new
 * UnreadCountCallback. A non-empty server message is shown as a toast instead. A non-success
 * status, or a "success" data entry that does not match "true", does nothing.
 */
package my.game.sntat;

import android.content.Context;

import android.widget.Toast;
import com.cometchat.chat.core.CometChat;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UnreadCountCallback2 implements Callback {
    public final MessageAdapter host;

    public UnreadCountCallback2(MessageAdapter messageAdapter) {
        this.host = messageAdapter;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        MessageAdapter messageAdapter = this.host;
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    Context context = messageAdapter.context;
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                    return;
                } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                    // The counts are requested again only after the server reports success, and
                    // the result is handled by UnreadCountCallback.
                    CometChat.getUnreadMessageCountForAllUsers(new UnreadCountCallback());
                    return;
                } else {
                    return;
                }
            }
            return;
        }
        // HTTP failures pass the error body to CommonHelpers.showReplyError.
        CommonHelpers.showReplyError(messageAdapter.context, response.errorBody());
    }
}
