package my.game.sntat;

import android.view.View;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of CR.sendDemandeToStart from GameWithUsActivity (mode 1). A "success" of "true" puts the
 * screen in its waiting state until the START_GAME or CANCEL_GAME message arrives; any other value
 * shows the insufficient-balance toast. The request button is given back whenever the request is
 * not taken.
 */
public final class ResponseCallback3 implements Callback {
    public final GameWithUsActivity activity;
    public final int mode;

    public ResponseCallback3(GameWithUsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            activity.sendRequestButton.setEnabled(true);
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            return;
        }
        ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
        if (!body.getStatus().equals("success")) {
            activity.sendRequestButton.setEnabled(true);
            return;
        }
        if (!body.getMessage().isEmpty()) {
            activity.sendRequestButton.setEnabled(true);
            SharedHelpers.toastReplyMessage(body, activity.getApplicationContext(), Toast.LENGTH_LONG);
        } else if (SharedHelpers.replyDataEquals(body, "success", "true")) {
            activity.startGameLayout.setVisibility(View.GONE);
            activity.waitingLayout.setVisibility(View.VISIBLE);
        } else {
            activity.sendRequestButton.setEnabled(true);
            Toast.makeText(activity.getApplicationContext(), R.string.soldInsufissant, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        activity.sendRequestButton.setEnabled(true);
    }
}
