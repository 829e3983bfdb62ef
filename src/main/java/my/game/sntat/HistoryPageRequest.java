/*
 * Volley POST request that sends a JSON body and attaches headers from
 * AppHelpers.buildSignedHeaders, built from the activity's application context and the string form
 * of a separate data object.
 */
package my.game.sntat;

import app.helpers.AppHelpers;
import app.room.callbacks.CallbackDispatcher;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public final class HistoryPageRequest extends JsonObjectRequest {
    public final ListHistoriqueActivity activity;
    /**
     * Used only to build headers; the body that is sent is jsonRequest, so the two are independent
     * objects.
     */
    public final JSONObject data;

    public HistoryPageRequest(ListHistoriqueActivity activity, String url, JSONObject jsonRequest, Response.Listener<JSONObject> response, Response.ErrorListener errorListener, JSONObject data) {
        super(Request.Method.POST, url, jsonRequest, response, errorListener);
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map getHeaders() {
        return AppHelpers.buildSignedHeaders(activity.getApplicationContext(), data.toString());
    }
}
