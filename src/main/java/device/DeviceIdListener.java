package device;

import android.app.Activity;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Receives the reply to the launcher's device registration. The launcher reads nothing from it,
 * so the reply is only accepted.
 */
public final class DeviceIdListener implements Response.Listener<JSONObject> {
    public final Activity activity;

    public DeviceIdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
    }
}
