package my.game.sntat;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

/**
 * Cancel and error only write to the log; nothing on screen changes for them.
 */
public final class FacebookLoginCallback implements FacebookCallback {


    public final profilActivity activity;

    public FacebookLoginCallback(profilActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        Log.v("LoginScreen", "---onCancel");
    }

    @Override
    public final void onError(FacebookException facebookException) {
        Log.v("LoginScreen", "----onError: " + facebookException.getMessage());
    }

    @Override
    public final void onSuccess(Object result) {
        LoginResult loginResult = (LoginResult) result;
        String accessToken = loginResult.getAccessToken().getToken();
        // The request runs asynchronously, so its result arrives later through the handler passed
        // here, not in this method.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new androidx.media3.exoplayer.analytics.g_2(23, this, accessToken)
        );

        Bundle parameters = new Bundle();
        // picture.type(large) asks the Graph API for the large profile picture.
        parameters.putString("fields", "id, name, email, gender, birthday,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }
}
