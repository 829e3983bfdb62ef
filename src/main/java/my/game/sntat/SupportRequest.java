/*
 * A Volley POST request carrying a JSON body, used by SupportActivity. Each time Volley asks for
 * headers, they are built by AppHelpers.buildSignedHeaders from the activity's application context
 * and the string form of the separately stored body.
 */
package my.game.sntat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

import app.room.callbacks.CallbackDispatcher;
import app.helpers.AppHelpers;

// Volley POST request used by SupportActivity
public final class SupportRequest extends JsonObjectRequest {
    public final SupportActivity activity;
    public final JSONObject body;

    /**
     * The body used for the headers is its own parameter, separate from the jsonRequest that
     * Volley sends.
     */
    public SupportRequest(SupportActivity act, String url, JSONObject jsonRequest, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener, JSONObject body) {
        super(Request.Method.POST, url, jsonRequest, successListener, errorListener);
        this.activity = act;
        this.body = body;
    }

    @Override
    public final Map getHeaders() {
        SupportActivity activity = this.activity;
        JSONObject body = this.body;
        Map authHeadersResult = AppHelpers.buildSignedHeaders(activity.getApplicationContext(), body.toString());
        return authHeadersResult;
    }
}
