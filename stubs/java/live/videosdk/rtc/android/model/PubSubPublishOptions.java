// Stand-in for the SDK's PubSubPublishOptions: whether a message is kept for later subscribers,
// and to which participants it goes (all when none are named).
package live.videosdk.rtc.android.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PubSubPublishOptions {
  private boolean persist;
  private String[] sendOnly;

  public void setPersist(boolean persist) { this.persist = persist; }

  public void setSendOnly(String[] participantIds) { this.sendOnly = participantIds; }

  public JSONObject toJSONObject() {
    try {
      JSONObject json = new JSONObject().put("persist", persist);
      if (sendOnly != null) json.put("sendOnly", new JSONArray(sendOnly));
      return json;
    } catch (JSONException e) {
      return new JSONObject();
    }
  }
}
