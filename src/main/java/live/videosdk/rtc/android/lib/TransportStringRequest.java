/*
 * Fills an outgoing request JSON object from a transport and a string, and the mode chooses
 * between a RoomClient$4 filler and RoomClient$5.putConnectParams.
 */
package live.videosdk.rtc.android.lib;

import io.github.crow_misia.mediasoup.Transport;

import org.json.JSONObject;

public final class TransportStringRequest implements Protoo.RequestGenerator {

    public final int mode;
    public final Transport transport;
    public final String value;

    public TransportStringRequest(Transport transport, String str, int i) {
        this.mode = i;
        this.transport = transport;
        this.value = str;
    }

    @Override
    public final void request(JSONObject request) {
        int i = this.mode;
        String str = this.value;
        Transport transport = this.transport;
        // Mode 0 selects the RoomClient$4 filler and every other value selects putConnectParams,
        // and both receive the same transport and string.
        switch (i) {
            case 0:
                RoomClient$4.fillTransportStringRequest(transport, str, request);
                return;
            default:
                RoomClient$5.putConnectParams(transport, str, request);
                return;
        }
    }
}
