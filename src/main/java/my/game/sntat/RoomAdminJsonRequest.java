/*
 * Volley POST request for the room admin screen that sends JSON with a fixed UTF-8 content type.
 * Its headers come from AppHelpers.buildSignedHeaders, using the activity's context and the string
 * form of the separately passed payload. The body itself is requestBody, which is given to the
 * superclass.
 */
package my.game.sntat;

import app.room.callbacks.CallbackDispatcher;
import app.helpers.AppHelpers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public final class RoomAdminJsonRequest extends JsonObjectRequest
{
    public final RoomAdminActivity activity;
    public final JSONObject requestBody;

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Map getHeaders() {
        // Headers are rebuilt on each call from this.requestBody.toString(), which holds the
        // payload argument, so they follow that object's current contents.
        return AppHelpers.buildSignedHeaders(activity.getApplicationContext(), this.requestBody.toString());
    }

    public RoomAdminJsonRequest(RoomAdminActivity activity, String url, JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject payload) {
        super(Request.Method.POST, url, requestBody, listener, errorListener);
        this.activity = activity;
        this.requestBody = payload;
    }
}
