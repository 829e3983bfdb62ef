package my.game.sntat;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import androidx.media3.exoplayer.analytics.FacebookProfileCallback;

/**
 * Facebook login result of the login screen. Cancel and error only write to the log. A success asks
 * the Graph API for the profile; its handler (code 22) hands email, name and token to
 * LoginActivity.loginWithFacebook.
 */
public final class FacebookLoginCallback2 implements FacebookCallback {

    public final LoginActivity activity;

    public FacebookLoginCallback2(LoginActivity activity) {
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
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new FacebookProfileCallback(22, this, accessToken)
        );

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id, name, email, gender, birthday,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }
}
