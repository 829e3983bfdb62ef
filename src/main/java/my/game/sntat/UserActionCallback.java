package my.game.sntat;

import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies to the actions of the reactions user list (UserListAdapter). Mode 0 is SN.signaleruser
 * and confirms the report; any other mode (2: UM.sendInvitation, whose toast the caller already
 * showed) only surfaces a server message. HTTP errors go to CommonHelpers.showReplyError.
 */
public final class UserActionCallback implements Callback {
    public final UserListAdapter adapter;
    public final int mode;

    public UserActionCallback(UserListAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            CommonHelpers.showReplyError(adapter.context, response.errorBody());
            return;
        }
        ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
        if (!body.getStatus().equals("success")) {
            return;
        }
        if (!body.getMessage().isEmpty()) {
            SharedHelpers.toastReplyMessage(body, adapter.context, Toast.LENGTH_LONG);
        } else if (mode == 0) {
            Toast.makeText(adapter.context, "إرسال شكوى إلى إدارة التطبيق", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }
}
