// Stand-in for the Facebook SDK's Graph response: a JSON object or an error.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final GraphRequest request;
    private final JSONObject json;
    private final FacebookRequestError error;

    public GraphResponse(GraphRequest request, JSONObject json, FacebookRequestError error) {
        this.request = request; this.json = json; this.error = error;
    }

    public GraphRequest getRequest() { return request; }
    public JSONObject getJSONObject() { return json; }
    public FacebookRequestError getError() { return error; }
}
