/*
 * A Volley POST request that sends a JSON body with a UTF-8 JSON content type. It adds headers
 * signed from the application context and the separately held requestBody text.
 */
package my.game.sntat;

import app.helpers.AppHelpers;

import app.room.callbacks.CallbackDispatcher;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public final class CounterPageRequest extends JsonObjectRequest
{
    public final BuyCounterActivity activity;
    public final JSONObject requestBody;

    public CounterPageRequest(BuyCounterActivity activity, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject requestBody)
    {
        super(com.android.volley.Request.Method.POST, url, jsonRequest, listener, errorListener);

        this.activity = activity;
        this.requestBody = requestBody;
    }
    @Override
    public final Map getHeaders()
    {
        BuyCounterActivity activity = this.activity;
        // The signature is computed over requestBody's text. The body actually sent is the
        // jsonRequest given to super.
        final Map params = AppHelpers.buildSignedHeaders(
                activity.getApplicationContext(),
                requestBody.toString()
        );

        return params;
    }

    @Override
    public final String getBodyContentType()
    {
        return "application/json; charset=utf-8";
    }
}
