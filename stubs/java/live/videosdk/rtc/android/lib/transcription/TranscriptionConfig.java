// Stand-in for the SDK's TranscriptionConfig: how a live transcription runs (webhook, summary).
package live.videosdk.rtc.android.lib.transcription;

import org.json.JSONException;
import org.json.JSONObject;

public class TranscriptionConfig {
  private final String webhookUrl;
  private final boolean summaryEnabled;

  public TranscriptionConfig(String webhookUrl, boolean summaryEnabled) {
    this.webhookUrl = webhookUrl;
    this.summaryEnabled = summaryEnabled;
  }

  public JSONObject toJson() {
    try {
      return new JSONObject().put("webhookUrl", webhookUrl).put("summary", new JSONObject().put("enabled", summaryEnabled));
    } catch (JSONException e) {
      return new JSONObject();
    }
  }
}
