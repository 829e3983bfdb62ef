package my.game.sntat;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import androidx.media3.exoplayer.analytics.FacebookProfileCallback;

/**
 * Cancel and error only write to the log; nothing on screen changes for them. Serves the profile
 * screen (linking a Facebook account, Graph handler code 23) and the login choice screen
 * (registering with Facebook, code 20); the constructor used sets one of the two screens and
 * leaves the other null.
 */
public final class FacebookLoginCallback implements FacebookCallback {


    public final profilActivity activity;
    public final ChoixLoginActivity choixLoginActivity;

    public FacebookLoginCallback(profilActivity activity) {
        this.activity = activity;
        this.choixLoginActivity = null;
    }

    public FacebookLoginCallback(ChoixLoginActivity activity) {
        this.activity = null;
        this.choixLoginActivity = activity;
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
        // here, not in this method. The token is handed to it along with this callback.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new FacebookProfileCallback(choixLoginActivity != null ? 20 : 23, this, accessToken)
        );

        Bundle parameters = new Bundle();
        // picture.type(large) asks the Graph API for the large profile picture.
        parameters.putString("fields", "id, name, email, gender, birthday,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }
}
