// Stand-in for the Facebook LoginManager. No login screen opens: a login answers on the main looper
// with the account a test or a run set (setTestAccount: a token and its "me" profile), and is
// cancelled when none is set.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import java.util.Collection;
import java.util.HashSet;
import org.json.JSONObject;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private static AccessToken testToken;
    private static JSONObject testProfile;
    private FacebookCallback<? super LoginResult> callback;

    public static LoginManager getInstance() { return instance; }

    /** The account the next logins answer with; a null token makes them cancelled. */
    public static synchronized void setTestAccount(AccessToken token, JSONObject profile) {
        testToken = token;
        testProfile = profile;
    }

    /** The profile of the test account if token is its token, else null. */
    public static synchronized JSONObject profileFor(AccessToken token) {
        return token != null && testToken != null && testToken.getToken().equals(token.getToken()) ? testProfile : null;
    }

    /** The callback manager (com.facebook.CallbackManager) is not needed: results come straight here. */
    public synchronized void registerCallback(Object callbackManager, FacebookCallback<? super LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AccessToken token;
            FacebookCallback<? super LoginResult> cb;
            synchronized (LoginManager.class) { token = testToken; }
            synchronized (this) { cb = callback; }
            if (cb == null) return;
            if (token == null) {
                cb.onCancel();
                return;
            }
            AccessToken.setCurrentAccessToken(token);
            cb.onSuccess(new LoginResult(token, new HashSet<>(permissions), new HashSet<>()));
        });
    }

    public void logOut() { AccessToken.setCurrentAccessToken(null); }
}
