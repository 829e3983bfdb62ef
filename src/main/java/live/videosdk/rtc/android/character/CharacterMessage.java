package live.videosdk.rtc.android.character;

import org.json.JSONObject;

/**
 * Read-only chat message built only through fromJSONObject, because all setters are private.
 */
public class CharacterMessage {
  private String participantId;
  private String participantName;
  private String text;
  private long timestamp;

  /**
   * Converts a JSONObject to a CharacterMessage object.
   *
   * @param json The JSONObject representing the message.
   * @return A CharacterMessage object created from the JSONObject.
   */
  public static CharacterMessage fromJSONObject(JSONObject json) {
    // Missing keys do not throw. They give defaults, for example a timestamp of 0 when "timestamp"
    // is absent.
    CharacterMessage message = new CharacterMessage();

    // Set the timestamp using the "timestamp" key from the JSON object.
    message.setTimestamp(json.optLong("timestamp"));
    // Set the text using the "text" key from the JSON object.
    message.setText(json.optString("text"));
    // Set the participantId using the "participantId" key from the JSON object.
    message.setParticipantId(json.optString("participantId"));
    // Set the participantName using the "participantName" key from the JSON object.
    message.setParticipantName(json.optString("participantName"));

    return message;
  }

  /**
   * Returns the participantId of the message.
   * @return The participantId.
   */
  public String getParticipantId() {
    return participantId;
  }

  /**
   * Sets the participantId for the message.
   * @param participantId The participantId to set.
   */

  private void setParticipantId(String participantId) {
    this.participantId = participantId;
  }

  /**
   * Returns the participantName of the message.
   * @return The participantName.
   */
  public String getParticipantName() {
    return participantName;
  }

  /**
   * Sets the participantName for the message.
   * @param participantName The participantName to set.
   */
  private void setParticipantName(String participantName) {
    this.participantName = participantName;
  }

  /**
   * Returns the text of the message.
   * @return The text.
   */
  public String getText() {
    return text;
  }
  /**
   * Sets the text for the message.
   * @param text The text to set.
   */
  private void setText(String text) {
    this.text = text;
  }
  /**
   * Returns the timestamp of the message.
   * @return The timestamp.
   */
  public long getTimestamp() {
    return timestamp;
  }
  /**
   * Sets the timestamp for the message.
   * @param timestamp The timestamp to set.
   */
  private void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
}
