package my.game.sntat;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

public final class FacebookLoginCallback implements FacebookCallback
{
    public final ChoixLoginActivity activity;

    public FacebookLoginCallback(ChoixLoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        // Cancel and error only log. No UI change follows.
        Log.v("LoginScreen", "---onCancel");
    }

    @Override
    public final void onError(FacebookException err) {
        Log.v("LoginScreen", "----onError: " + err.getMessage());

    }

    /**
     * The token is read first so it reaches the Graph completion handler along with this callback.
     */
    @Override
    public final void onSuccess(Object res)
    {

        LoginResult result = (LoginResult)res;

        final String token = result.getAccessToken().getToken();

        // Request the user's profile fields
        GraphRequest request = GraphRequest.newMeRequest(
                result.getAccessToken(),
                new androidx.media3.exoplayer.analytics.g_2(20, this, token));
        Bundle parameters = new Bundle();
        // Only these profile fields are requested, with the large picture.
        parameters.putString("fields",
                "id, name, email, gender, birthday,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();

    }

}
