package my.game.sntat;

import android.view.View;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;
import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of the registration form (formulaireActivity): UM.createAccount (code 2, phone) or
 * UM.createAccountEmail (code 0). A "success" entry in data is a refusal (wrong SMS code, account
 * already there) and gives the form back. Otherwise data carries the token, the currency map, the
 * user map and the chat id: the chat login follows, and its listener saves the session, which
 * opens the home screen (UiTaskRunnable 8).
 */
public final class RegistrationCallback implements Callback {
    public final formulaireActivity activity;
    public final int code;

    public RegistrationCallback(formulaireActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            release();
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            return;
        }
        ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
        if (!body.getStatus().equals("success")) {
            release();
            return;
        }
        if (!body.getMessage().isEmpty()) {
            release();
            SharedHelpers.toastReplyMessage(body, activity.getApplicationContext(), Toast.LENGTH_LONG);
            return;
        }
        Map<String, Object> data = body.getData();
        if (data.containsKey("success")) {
            release();
            Toast.makeText(activity.getApplicationContext(), SharedHelpers.replyDataEquals(body, "success", "false") ? R.string.codeIncorrect : R.string.accountExist, Toast.LENGTH_LONG).show();
            return;
        }
        String token = (String) data.get("token");
        Map currency = (Map) data.get("currency");
        Map user = (Map) data.get("user");
        if (CometChat.getLoggedInUser() == null) {
            CometChat.login((String) data.get("HGSVXJHEDRKI"), code == 0
                    ? new FormSubmitListener(activity, token, currency, user)
                    : new UserCallbackListener(activity, token, currency, user));
        } else {
            activity.saveUserSession(currency, user, token);
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    /** The form can be sent again. */
    private void release() {
        activity.submitButton.setEnabled(true);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        release();
    }
}
