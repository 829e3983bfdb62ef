/*
 * Fills an outgoing request JSON object from two strings, using the mode to pick one of two
 * RoomClient fillers.
 */
package live.videosdk.rtc.android.lib;

import org.json.JSONObject;

public final class StringPairRequest implements Protoo.RequestGenerator {

    public final int mode;
    public final String second;
    public final String first;

    /**
     * The first constructor argument becomes first and the second becomes second, and they reach
     * the filler in that order even though the field second is declared before first.
     */
    public StringPairRequest(String str, String other, int i) {
        this.mode = i;
        this.first = str;
        this.second = other;
    }

    @Override
    public final void request(JSONObject request) {
        int i = this.mode;
        String second = this.second;
        String first = this.first;
        switch (i) {
            case 0:
                RoomClient.fillStringPairRequestCase0(first, second, request);
                return;
            default:
                RoomClient.fillStringPairRequestCase1(first, second, request);
                return;
        }
    }
}
