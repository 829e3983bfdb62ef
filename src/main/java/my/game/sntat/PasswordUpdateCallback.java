package my.game.sntat;

import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of CR.updateRoomPassword from the room password screen (code 1). A "success" of "true"
 * keeps the new password's digest in the cached room, as creation does, and goes back to the room;
 * any other value means the old password was wrong, and the form can be sent again.
 */
public final class PasswordUpdateCallback implements Callback {
    public final UpdatePasswordActivity activity;
    public final int code;

    public PasswordUpdateCallback(UpdatePasswordActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            activity.createPasswordButton.setEnabled(true);
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            return;
        }
        ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
        if (!body.getStatus().equals("success")) {
            activity.createPasswordButton.setEnabled(true);
            Toast.makeText(activity.getApplicationContext(), R.string.errorPS, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!body.getMessage().isEmpty()) {
            activity.createPasswordButton.setEnabled(true);
            SharedHelpers.toastReplyMessage(body, activity.getApplicationContext(), Toast.LENGTH_LONG);
        } else if (SharedHelpers.replyDataEquals(body, "success", "true")) {
            activity.updateCachedRoomPassword(Utils.md5(activity.newPasswordField.getText().toString()));
            Toast.makeText(activity.getApplicationContext(), "تم تغيير كلمة المرور", Toast.LENGTH_LONG).show();
            activity.returnToRoomChatting();
        } else {
            activity.createPasswordButton.setEnabled(true);
            Toast.makeText(activity.getApplicationContext(), R.string.passwordIncorrect, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        activity.createPasswordButton.setEnabled(true);
        Toast.makeText(activity.getApplicationContext(), R.string.errorPS, Toast.LENGTH_SHORT).show();
    }
}
