/*
 * Fills an outgoing request JSON object from two strings plus a target and a payload whose types
 * depend on the mode. Modes 0 and 1 use a JSON object target with either a JSON object or a
 * transcription configuration payload, and the four-argument constructor stores a transport and a
 * string payload for mode 2.
 */
package live.videosdk.rtc.android.lib;

import io.github.crow_misia.mediasoup.Transport;

import live.videosdk.rtc.android.lib.transcription.PostTranscriptionConfig;

import org.json.JSONObject;

public final class TransportRequest implements Protoo.RequestGenerator {

    public final int mode;
    public final Object target;
    public final String second;
    public final Object payload;
    public final String first;

    /**
     * The mode is fixed at 2, which request handles in its default branch.
     */
    public TransportRequest(Transport transport, String str, String other, String extra) {
        this.mode = 2;
        this.target = transport;
        this.first = str;
        this.second = other;
        this.payload = extra;
    }

    /**
     * This constructor suits modes 0 and 1. Any other value sends request to the default branch,
     * whose Transport cast fails for a non-null JSONObject target.
     */
    public TransportRequest(String str, String other, JSONObject jsonObject, Object obj, int i) {
        this.mode = i;
        this.first = str;
        this.second = other;
        this.target = jsonObject;
        this.payload = obj;
    }

    @Override
    public final void request(JSONObject request) {
        int i = this.mode;
        String second = this.second;
        String first = this.first;
        Object payload = this.payload;
        Object target = this.target;
        switch (i) {
            case 0:
                RoomClient.fillStringsJsonRequest(first, second, (JSONObject) target, (JSONObject) payload, request);
                return;
            case 1:
                RoomClient.fillStringsTranscriptionRequest(first, second, (JSONObject) target, (PostTranscriptionConfig) payload, request);
                return;
            default:
                RoomClient$4.fillTransportStringsRequest((Transport) target, first, second, (String) payload, request);
                return;
        }
    }
}
