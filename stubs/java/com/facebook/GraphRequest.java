// Stand-in for the Facebook SDK's Graph request. Nothing is sent anywhere: with the token of the
// account a test or a run gave LoginManager, "me" answers that account's profile and a DELETE of
// "me/permissions" succeeds; anything else answers an error. Answers come on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.facebook.login.LoginManager;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken token;
    private final String path;
    private final HttpMethod method;
    private final Callback callback;
    private Bundle parameters;

    public GraphRequest(AccessToken token, String path, Bundle parameters, HttpMethod method, Callback callback) {
        this.token = token; this.path = path; this.parameters = parameters; this.method = method == null ? HttpMethod.GET : method;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, "me", null, HttpMethod.GET, r -> { if (callback != null) callback.onCompleted(r.getJSONObject(), r); });
    }

    public Bundle getParameters() { return parameters; }

    public void setParameters(Bundle parameters) { this.parameters = parameters; }

    public String getGraphPath() { return path; }

    /** Answers in process (see the class comment). */
    public GraphResponse executeAndWait() {
        String p = path.replaceAll("^/+|/+$", "");
        JSONObject me = LoginManager.profileFor(token);
        if (me != null && p.equals("me") && method == HttpMethod.GET) return new GraphResponse(this, me, null);
        if (me != null && p.equals("me/permissions") && method == HttpMethod.DELETE) {
            try {
                return new GraphResponse(this, new JSONObject().put("success", true), null);
            } catch (Exception ignored) {
            }
        }
        return new GraphResponse(this, null, new FacebookRequestError(190, "No Facebook session for " + path));
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse r = executeAndWait();
            if (callback != null) callback.onCompleted(r);
        });
    }
}
