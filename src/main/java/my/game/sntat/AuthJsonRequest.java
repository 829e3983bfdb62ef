/*
 * Sends a JSON object as a Volley POST request and signs it: each header map is built by
 * AppHelpers.buildSignedHeaders from the service's application context and the text of a
 * separately supplied body object.
 */
package my.game.sntat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import app.helpers.AppHelpers;

import org.json.JSONObject;

public final class AuthJsonRequest extends JsonObjectRequest {
    public final RoomChattingService service;
    /**
     * Only read in getHeaders, where its toString() is signed; the body Volley actually sends is
     * jsonRequest, handed to the superclass.
     */
    public final JSONObject requestBody;
    public AuthJsonRequest(RoomChattingService service, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject requestBody) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.service = service;
        this.requestBody = requestBody;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        // Built fresh on every call, so the headers reflect requestBody's contents at the moment
        // Volley asks for them.
        return AppHelpers.buildSignedHeaders(service.getApplicationContext(),requestBody.toString());
    }
}
