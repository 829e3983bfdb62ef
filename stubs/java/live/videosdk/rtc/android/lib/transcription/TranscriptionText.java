// Stand-in for the SDK's TranscriptionText: one transcribed line of a participant.
package live.videosdk.rtc.android.lib.transcription;

public class TranscriptionText {
  private final String participantId, participantName, text, type;
  private final long timestamp;

  public TranscriptionText(String participantId, String participantName, String text, long timestamp, String type) {
    this.participantId = participantId;
    this.participantName = participantName;
    this.text = text;
    this.timestamp = timestamp;
    this.type = type;
  }

  public String getParticipantId() { return participantId; }

  public String getParticipantName() { return participantName; }

  public String getText() { return text; }

  public long getTimestamp() { return timestamp; }

  public String getType() { return type; }
}
