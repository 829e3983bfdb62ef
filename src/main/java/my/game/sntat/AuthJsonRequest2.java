/*
 * Sends a JSON POST through Volley with a fixed UTF-8 JSON content type, and builds its headers
 * from a second JSON object, requestBody, using the service's application context. The object
 * passed as body is what super sends, while requestBody only feeds the header builder.
 */
package my.game.sntat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

import app.helpers.AppHelpers;

public final class AuthJsonRequest2 extends JsonObjectRequest {
    public final JSONObject requestBody;
    public final RoomChattingService service;

    public AuthJsonRequest2(RoomChattingService service, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject requestBody) {
        super(Request.Method.POST, url, body, listener, errorListener);
        this.service = service;
        this.requestBody = requestBody;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map getHeaders() {
        return AppHelpers.buildSignedHeaders(service.getApplicationContext(), requestBody.toString());
    }

}
