package device;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import my.game.sntat.Utils;

import org.json.JSONObject;

/**
 * Volley POST of the device id and app version, as the JSON object the launcher builds, to
 * "device" under Utils.baseURL. It is sent unsigned, before any login.
 */
public final class DeviceIdRequest extends JsonObjectRequest {
    public DeviceIdRequest(JSONObject body, DeviceIdListener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, Utils.baseURL + "device", body, listener, errorListener);
    }
}
