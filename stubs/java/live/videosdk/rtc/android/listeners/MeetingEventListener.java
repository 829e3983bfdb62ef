// Stand-in for the SDK's MeetingEventListener: what a Meeting reports (override what you need).
package live.videosdk.rtc.android.listeners;

import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.character.Character;
import live.videosdk.rtc.android.lib.transcription.TranscriptionText;
import org.json.JSONObject;

public abstract class MeetingEventListener {
  public void onMeetingJoined() {}

  public void onMeetingLeft() {}

  public void onMeetingStateChanged(String state) {}

  public void onExternalCallStarted() {}

  public void onParticipantJoined(Participant participant) {}

  public void onParticipantLeft(Participant participant) {}

  public void onParticipantModeChanged(JSONObject data) {}

  public void onPresenterChanged(String participantId) {}

  public void onSpeakerChanged(String participantId) {}

  public void onPinStateChanged(JSONObject data) {}

  public void onRecordingStarted() {}

  public void onRecordingStopped() {}

  public void onRecordingStateChanged(String status) {}

  public void onLivestreamStarted() {}

  public void onLivestreamStopped() {}

  public void onLivestreamStateChanged(String state) {}

  public void onHlsStarted() {}

  public void onHlsStopped() {}

  public void onHlsStateChanged(JSONObject data) {}

  public void onTranscriptionStateChanged(JSONObject data) {}

  public void onTranscriptionText(TranscriptionText data) {}

  public void onWebcamRequested(String participantId, WebcamRequestListener listener) {}

  public void onMicRequested(String participantId, MicRequestListener listener) {}

  public void onCharacterJoined(Character character) {}

  public void onCharacterLeft(Character character) {}

  public void onEntryRequested(String participantId, String name) {}

  public void onEntryResponded(String participantId, String decision) {}

  public void onError(JSONObject error) {}
}
