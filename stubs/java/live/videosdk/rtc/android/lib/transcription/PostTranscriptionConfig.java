// Stand-in for the SDK's PostTranscriptionConfig: whether a recording or HLS stream is
// transcribed afterwards.
package live.videosdk.rtc.android.lib.transcription;

import org.json.JSONException;
import org.json.JSONObject;

public class PostTranscriptionConfig {
  private final boolean enabled;

  public PostTranscriptionConfig(boolean enabled) { this.enabled = enabled; }

  public boolean isEnabled() { return enabled; }

  public JSONObject toJson() {
    try {
      return new JSONObject().put("enabled", enabled);
    } catch (JSONException e) {
      return new JSONObject();
    }
  }
}
