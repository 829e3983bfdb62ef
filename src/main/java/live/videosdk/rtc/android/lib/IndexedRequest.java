/*
 * Fills an outgoing request JSON object with no input but the mode, which picks one of five
 * RoomClient fillers.
 */
package live.videosdk.rtc.android.lib;

import org.json.JSONObject;

public final class IndexedRequest implements Protoo.RequestGenerator {

    public final int mode;

    public IndexedRequest(int i) {
        this.mode = i;
    }

    @Override
    public final void request(JSONObject request) {
        // Modes 0 to 3 each map to their own filler, while 4 and every value outside 0 to 3, such
        // as 9 or -1, fall to the fifth filler.
        switch (this.mode) {
            case 0:
                RoomClient.fillIndexedRequestCase0(request);
                return;
            case 1:
                RoomClient.fillIndexedRequestCase1(request);
                return;
            case 2:
                RoomClient.fillIndexedRequestCase2(request);
                return;
            case 3:
                RoomClient.fillIndexedRequestCase3(request);
                return;
            default:
                RoomClient.fillIndexedRequestCase4(request);
                return;
        }
    }
}
