/*
 * Fills an outgoing request JSON object from a stored configuration, and the mode chooses the
 * filler: 0 uses the transcription settings filler and any other value uses the character settings
 * filler.
 */
package live.videosdk.rtc.android.lib;

import live.videosdk.rtc.android.character.CharacterConfig;
import live.videosdk.rtc.android.lib.transcription.TranscriptionConfig;

import org.json.JSONObject;

public final class ConfigRequest implements Protoo.RequestGenerator {

    public final int mode;
    /**
     * Held as Object, so its run-time type must match the mode or the cast in request throws
     * ClassCastException.
     */
    public final Object config;

    public ConfigRequest(Object obj, int i) {
        this.mode = i;
        this.config = obj;
    }

    @Override
    public final void request(JSONObject request) {
        int i = this.mode;
        Object obj = this.config;
        switch (i) {
            case 0:
                RoomClient.fillTranscriptionConfigRequest((TranscriptionConfig) obj, request);
                return;
            default:
                RoomClient.fillCharacterConfigRequest((CharacterConfig) obj, request);
                return;
        }
    }
}
