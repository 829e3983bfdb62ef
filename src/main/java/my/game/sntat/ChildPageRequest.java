/*
 * Builds a Volley JSON POST for one page of the child list and attaches signed headers. The
 * requestBody given to the constructor is what gets posted. The separate body object is only
 * serialized to sign the headers, through AppHelpers.buildSignedHeaders and the activity's
 * application context.
 */
package my.game.sntat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import app.helpers.AppHelpers;

import java.util.Map;

import org.json.JSONObject;

import app.room.callbacks.CallbackDispatcher;

/**
 * POST request (Volley method 1) for one child page, with headers built by
 * AppHelpers.buildSignedHeaders.
 */
public final class ChildPageRequest extends JsonObjectRequest {
    public final JSONObject body;
    public final listFilsActivity activity;

    public ChildPageRequest(listFilsActivity activity, String url, JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject body) {
        super(Request.Method.POST, url, requestBody, listener, errorListener);
        this.activity = activity;
        this.body = body;
    }

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map getHeaders() {
        listFilsActivity activity = this.activity;
        // Headers are rebuilt from body.toString() on each call, so the signature always follows
        // the body's current contents.
        return AppHelpers.buildSignedHeaders(activity.getApplicationContext(), this.body.toString());
    }
}
