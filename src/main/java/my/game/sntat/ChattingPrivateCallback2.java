/*
 * Handles a Retrofit reply for ChattingPrivateActivity. When the status is "success" and the
 * message is empty, it asks CometChat for unread message counts across all users, handled by
 * UnreadCountCallback6. When the message is non-empty, it shows that message as a toast.
 */
package my.game.sntat;

import android.widget.Toast;
import androidx.annotation.NonNull;

import com.cometchat.chat.core.CometChat;

import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChattingPrivateCallback2 implements Callback<ResponseApiRetrofit> {

    /**
     * Supplies the application context for toasts and error display.
     */
    public final ChattingPrivateActivity activity;

    public ChattingPrivateCallback2(final ChattingPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // A 2xx reply with any status other than "success" is dropped without feedback. Non-2xx
        // replies pass their error body to CommonHelpers.showReplyError.
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    CometChat.getUnreadMessageCountForAllUsers(new UnreadCountCallback6());
                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                }

            }
        } else {
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }

    }

    /**
     * Network failures are ignored, so the user sees no feedback and no unread count request is
     * made.
     */
    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable t) {

    }
}
