// Stand-in for the SDK's JsonUtils: JSON helpers that never throw.
package live.videosdk.rtc.android.lib;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
  public static void jsonPut(JSONObject json, String key, Object value) {
    try {
      json.put(key, value);
    } catch (JSONException e) {
      // a NaN or infinite number is left out
    }
  }

  /** The text parsed as an object; an empty object when it is not valid JSON. */
  public static JSONObject toJsonObject(String text) {
    try {
      return new JSONObject(text);
    } catch (JSONException | NullPointerException e) {
      return new JSONObject();
    }
  }
}
