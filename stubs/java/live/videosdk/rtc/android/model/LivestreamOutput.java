// Stand-in for the SDK's LivestreamOutput: one RTMP destination of a livestream.
package live.videosdk.rtc.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class LivestreamOutput {
  private final String url, streamKey;

  public LivestreamOutput(String url, String streamKey) {
    this.url = url;
    this.streamKey = streamKey;
  }

  public JSONObject toJSONObject() {
    try {
      return new JSONObject().put("url", url).put("streamKey", streamKey);
    } catch (JSONException e) {
      return new JSONObject();
    }
  }
}
