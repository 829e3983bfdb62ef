/*
 * Builds a POST request with a JSON payload whose headers are signed over a second JSON object,
 * `body`, passed separately from the payload given to the parent. Volley calls getHeaders and
 * getBodyContentType when it sends the request.
 */
package my.game.sntat;

import app.room.callbacks.CallbackDispatcher;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import app.helpers.AppHelpers;

import java.util.Map;

import org.json.JSONObject;

public final class BlockUserJsonRequest extends JsonObjectRequest {
    public final ListBlockUserActivity activity;
    public final JSONObject body;

    public BlockUserJsonRequest(ListBlockUserActivity acitvity, String url, JSONObject requestBody, Response.Listener<JSONObject> responseListener, Response.ErrorListener defaultListener, JSONObject body) {
        super(Request.Method.POST, url, requestBody, responseListener, defaultListener);
        this.activity = acitvity;
        this.body = body;
    }

    @Override
    public final Map getHeaders() {
        // The signature covers the text of `body`, not `requestBody`; the two are independent
        // constructor arguments. The activity's application context is used for signing.
        return AppHelpers.buildSignedHeaders(activity.getApplicationContext(), this.body.toString());
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
