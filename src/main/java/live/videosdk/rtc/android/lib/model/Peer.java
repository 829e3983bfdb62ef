/*
 * Builds a participant record from a JSON object by reading its id, display name and an optional
 * nested device object. When there is no device object, it falls back to the placeholder from
 * DeviceInfo.unknownDevice(). The display name and device can be replaced later, but the id
 * cannot. The consumer id set starts empty.
 */
package live.videosdk.rtc.android.lib.model;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class Peer extends Info {

    // my peer id.
    private String mId;

    // peer display.
    private String mDisplayName;

    private DeviceInfo mDevice;

    private Set<String> consumers;

    public Peer(@NonNull JSONObject info) {
        // optString returns an empty string, not null, when "id" or "displayName" is absent.
        mId = info.optString("id");
        mDisplayName = info.optString("displayName");
        JSONObject deviceInfo = info.optJSONObject("device");
        if (deviceInfo != null) {
            mDevice = new DeviceInfo()
                    .setFlag(deviceInfo.optString("flag"))
                    .setName(deviceInfo.optString("name"))
                    .setVersion(deviceInfo.optString("version"));
        } else {
            mDevice = DeviceInfo.unknownDevice();
        }
        consumers = new HashSet<>();
    }

    /**
     * Returns the field itself rather than a copy, so callers that add or remove ids change this
     * peer's set directly.
     */
    public Set<String> getConsumers(){
        return consumers;
    }

    @Override
    public DeviceInfo getDevice() {
        return mDevice;
    }

    @Override
    public String getDisplayName() {
        return mDisplayName;
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setDevice(DeviceInfo device) {
        mDevice = device;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }
}
