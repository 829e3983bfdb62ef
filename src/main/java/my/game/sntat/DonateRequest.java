/*
 * A Volley POST request for DonateActivity that sends jsonRequest as its body and replaces the
 * default headers with signed ones.
 */
package my.game.sntat;

import app.room.callbacks.CallbackDispatcher;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import app.helpers.AppHelpers;

import java.util.Map;

import org.json.JSONObject;

/**
 * POST JSON request whose headers come from AppHelpers.buildSignedHeaders.
 */
public final class DonateRequest extends JsonObjectRequest {

    public final DonateActivity activity;

    public final JSONObject params;

    public DonateRequest(final DonateActivity activity, String url, JSONObject jsonRequest, Response.Listener<JSONObject> callbackDispatcher, final Response.ErrorListener walletRequestErrorListener, JSONObject params) {
        super(Request.Method.POST, url, jsonRequest, callbackDispatcher, walletRequestErrorListener);
        this.activity = activity;
        this.params = params;
    }

    /**
     * Headers are built on each call by signing the text of params, which is a separate object
     * from the jsonRequest body given to super.
     */
    @Override
    public final Map getHeaders() {
        return AppHelpers.buildSignedHeaders(activity.getApplicationContext(), params.toString());
    }
}
