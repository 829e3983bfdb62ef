package my.game.sntat;

import app.helpers.AppHelpers;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * Volley POST of one page of room invitations. The signed headers are built from params, which is
 * passed apart from the JSON actually sent.
 */
public final class RoomJsonRequest extends JsonObjectRequest {
    public final FriendInvitationRoom activity;
    public final JSONObject params;

    public RoomJsonRequest(FriendInvitationRoom activity, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject params) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final Map getHeaders() {
        return AppHelpers.buildSignedHeaders(activity.getApplicationContext(), params.toString());
    }
}
