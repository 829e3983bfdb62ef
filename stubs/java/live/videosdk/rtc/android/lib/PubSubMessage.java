// Stand-in for the SDK's PubSubMessage: one message published on a topic.
package live.videosdk.rtc.android.lib;

import org.json.JSONException;
import org.json.JSONObject;

public class PubSubMessage {
  private String id, topic, message, senderId, senderName;
  private long timestamp;
  private JSONObject payload;

  /** Reads id, topic, message, senderId, senderName, timestamp and payload; topic and message are required. */
  public static PubSubMessage fromJSONObject(JSONObject json) throws JSONException {
    PubSubMessage m = new PubSubMessage();
    m.id = json.optString("id");
    m.topic = json.getString("topic");
    m.message = json.getString("message");
    m.senderId = json.optString("senderId");
    m.senderName = json.optString("senderName");
    m.timestamp = json.optLong("timestamp");
    m.payload = json.optJSONObject("payload");
    return m;
  }

  public String getId() { return id; }

  public String getTopic() { return topic; }

  public String getMessage() { return message; }

  public String getSenderId() { return senderId; }

  public String getSenderName() { return senderName; }

  public long getTimestamp() { return timestamp; }

  public JSONObject getPayload() { return payload; }
}
