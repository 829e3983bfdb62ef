/*
 * Handles the asynchronous balance reply in three ways. An HTTP error goes to the shared error
 * helper. A body whose status is not "success" is dropped. A successful body either writes the
 * balance or toasts the server's message.
 */
package my.game.sntat;

import android.widget.TextView;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of UM.getUserByIdInPopup for the roulette screen (CircleOutsideRoomActivity, mode 0): the
 * user's point balance is shown in pointView, as BalanceCallback 0 does in the room.
 */
public final class CircleOutsideRoomCallback implements Callback {
    public final int mode;
    public final CircleOutsideRoomActivity activity;
    public final TextView pointView;

    public CircleOutsideRoomCallback(int mode, CircleOutsideRoomActivity activity, TextView pointView) {
        this.mode = mode;
        this.activity = activity;
        this.pointView = pointView;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // On a non-2xx reply Retrofit leaves body() null, so only the error body is shown and
        // pointView keeps its old text.
        if (!response.isSuccessful()) {
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            return;
        }
        ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
        if (!body.getStatus().equals("success")) {
            return;
        }
        // An empty message marks a plain data reply, and its "pointAmount" entry must be a String
        // for this cast to succeed.
        if (body.getMessage().isEmpty()) {
            pointView.setText((String) body.getData().get("pointAmount"));
        } else {
            SharedHelpers.toastReplyMessage(body, activity.getApplicationContext(), Toast.LENGTH_LONG);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }
}
