/*
 * Volley JSON request that always POSTs the given body and builds its headers from a separate
 * params object, with the owning activity supplying the application context needed for that.
 */
package my.game.sntat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public final class CounterListJsonRequest extends JsonObjectRequest {
    public final MycounterListActivity activity;
    public final JSONObject params;

    public CounterListJsonRequest(MycounterListActivity activity, String url, JSONObject body, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener, JSONObject params) {
        super(Request.Method.POST, url, body, responseListener, errorListener);
        this.activity = activity;
        this.params = params;
    }

    // Content type of the request body
    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    // Map built from the JSON parameters of the request
    @Override
    public Map<String, String> getHeaders() {
        // Headers come from params serialized with toString(), independently of the body passed to
        // the constructor, so a change to params changes the headers.
        return app.helpers.AppHelpers.buildSignedHeaders(activity.getApplicationContext(), params.toString());
    }
}
