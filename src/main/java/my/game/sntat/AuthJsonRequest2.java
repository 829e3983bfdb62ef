package my.game.sntat;

import androidx.media3.exoplayer.analytics.n_2;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

import app.helpers.AppHelpers;

/**
 * POST JSON request whose auth headers are built from requestBody, not from the body handed to
 * super. The headers reflect requestBody even when the two differ.
 */
public final class AuthJsonRequest2 extends JsonObjectRequest {
    public final JSONObject requestBody;
    public final RoomChattingService service;

    public AuthJsonRequest2(RoomChattingService service, String url, JSONObject body, n_2 listener, ErrorIgnoringListener errorListener, JSONObject requestBody) {
        this.service = service;
        this.requestBody = requestBody;
        super(Request.Method.POST, url, body, listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map getHeaders() {
        return AppHelpers.buildAuthHeaders(service.getApplicationContext(), requestBody.toString());
    }

}
