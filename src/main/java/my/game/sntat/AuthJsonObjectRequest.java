/*
 * Volley POST request for FriendRoomActivity that sends the JSON given to the superclass and
 * computes its headers separately. The second JSON object is stored on its own, and only its
 * string form reaches AppHelpers.buildSignedHeaders. The activity supplies the application context
 * for that call.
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
 * Volley POST (method 1) sending JSON, with headers from AppHelpers.buildSignedHeaders.
 */
public final class AuthJsonObjectRequest extends JsonObjectRequest {
    public final FriendRoomActivity activity;
    /**
     * This object is serialized at each getHeaders call, so a change to its contents before Volley
     * builds the headers is picked up.
     */
    public final JSONObject body;

    public AuthJsonObjectRequest(FriendRoomActivity friendRoomActivity, String str, JSONObject jSONObject, Response.Listener<JSONObject> callbackDispatcher, Response.ErrorListener insetsListener, JSONObject jSONObject2) {
        super(Request.Method.POST, str, jSONObject, callbackDispatcher, insetsListener);
        this.activity = friendRoomActivity;
        this.body = jSONObject2;
    }

    @Override // com.android.volley.toolbox.JsonRequest
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        return AppHelpers.buildSignedHeaders(this.activity.getApplicationContext(), this.body.toString());
    }
}
