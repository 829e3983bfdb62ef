/*
 * Fills an outgoing request JSON object from a stored JSON object and one untyped argument,
 * picking one of three RoomClient fillers by mode.
 */
package live.videosdk.rtc.android.lib;

import live.videosdk.rtc.android.lib.transcription.PostTranscriptionConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TranscriptionRequest implements Protoo.RequestGenerator {

    public final int mode;
    public final JSONObject data;
    /**
     * Its type must fit the mode: PostTranscriptionConfig for 0, JSONArray for 1 and String for
     * any other mode.
     */
    public final Object argument;

    public TranscriptionRequest(Object obj, JSONObject jsonObject, int i) {
        this.mode = i;
        this.argument = obj;
        this.data = jsonObject;
    }

    /**
     * Typed shortcut that fixes the mode to 0, so the argument is always a PostTranscriptionConfig
     * and the cast in request matches it.
     */
    public TranscriptionRequest(JSONObject jsonObject, PostTranscriptionConfig postTranscriptionConfig) {
        this.mode = 0;
        this.data = jsonObject;
        this.argument = postTranscriptionConfig;
    }

    @Override
    public final void request(JSONObject request) {
        int i = this.mode;
        JSONObject jsonObject = this.data;
        Object obj = this.argument;
        switch (i) {
            case 0:
                RoomClient.fillPostTranscriptionRequest(jsonObject, (PostTranscriptionConfig) obj, request);
                return;
            case 1:
                RoomClient.fillJsonArrayRequest((JSONArray) obj, jsonObject, request);
                return;
            default:
                RoomClient.fillStringJsonRequest((String) obj, jsonObject, request);
                return;
        }
    }
}
