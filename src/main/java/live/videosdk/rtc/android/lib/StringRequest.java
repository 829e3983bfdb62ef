/*
 * Fills an outgoing request JSON object from one stored string, using one of twelve RoomClient
 * fillers picked by the mode.
 */
package live.videosdk.rtc.android.lib;

import org.json.JSONObject;

public final class StringRequest implements Protoo.RequestGenerator {

    public final int mode;
    public final String value;

    /**
     * The value may be any string, including null or empty, and this class passes it on without
     * checking.
     */
    public StringRequest(String str, int i) {
        this.mode = i;
        this.value = str;
    }

    @Override
    public final void request(JSONObject request) {
        // Modes 0 to 10 map to the filler with the same number, and 11 and every other value, for
        // example 12 or -1, use fillStringRequestCase11. A new mode therefore needs its own case
        // before default, or it silently goes to fillStringRequestCase11.
        switch (this.mode) {
            case 0:
                RoomClient.fillStringRequestCase0(this.value, request);
                return;
            case 1:
                RoomClient.fillStringRequestCase1(this.value, request);
                return;
            case 2:
                RoomClient.fillStringRequestCase2(this.value, request);
                return;
            case 3:
                RoomClient.fillStringRequestCase3(this.value, request);
                return;
            case 4:
                RoomClient.fillStringRequestCase4(this.value, request);
                return;
            case 5:
                RoomClient.fillStringRequestCase5(this.value, request);
                return;
            case 6:
                RoomClient.fillStringRequestCase6(this.value, request);
                return;
            case 7:
                RoomClient.fillStringRequestCase7(this.value, request);
                return;
            case 8:
                RoomClient.fillStringRequestCase8(this.value, request);
                return;
            case 9:
                RoomClient.fillStringRequestCase9(this.value, request);
                return;
            case 10:
                RoomClient.fillStringRequestCase10(this.value, request);
                return;
            default:
                RoomClient.fillStringRequestCase11(this.value, request);
                return;
        }
    }
}
