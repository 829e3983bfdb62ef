// Stand-in for the SDK's RoomEventListener: the room events a RoomClient reports (all optional).
package live.videosdk.rtc.android.lib;

import io.github.crow_misia.mediasoup.Consumer;
import io.github.crow_misia.mediasoup.Producer;
import io.opentelemetry.api.trace.Span;
import live.videosdk.rtc.android.lib.transcription.TranscriptionText;
import org.json.JSONObject;

public abstract class RoomEventListener {
  public void onMeetingJoined() {}

  public void onMeetingLeft() {}

  public void onExternalCallStarted() {}

  public void onMeetingStateChanged(String state) {}

  public void onPeerAdd(String peerId, JSONObject peer, Span span) {}

  public void onPeerRemove(String peerId, Span span) {}

  public void onPeerModeChanged(JSONObject data) {}

  public void onProducerAdd(Producer producer) {}

  public void onProducerRemove(String producerId) {}

  public void onConsumerAdd(String peerId, String producerId, Consumer consumer) {}

  public void onConsumerRemove(String peerId, String consumerId) {}

  public void onHlsStarted() {}

  public void onHlsStopped() {}

  public void onHlsStateChanged(JSONObject data) {}

  public void onRecordingStarted() {}

  public void onRecordingStopped() {}

  public void onRecordingStateChanged(String status) {}

  public void onWebcamRequested(String peerId, Span span) {}

  public void onMicRequested(String peerId, Span span) {}

  public void onLivestreamStarted() {}

  public void onLivestreamStopped() {}

  public void onLivestreamStateChanged(String state) {}

  public void onPinStateChanged(JSONObject data) {}

  public void onSpeakerChanged(String peerId) {}

  public void onTranscriptionStateChanged(JSONObject data) {}

  public void onTranscriptionText(TranscriptionText data) {}

  public void onError(JSONObject error) {}

  public void onCharacterAdd(String characterId, JSONObject characterData) {}

  public void onCharacterRemove(String characterId) {}

  public void onEntryRequested(String participantId, String participantName) {}

  public void onEntryResponded(String participantId, String decision) {}

  public void onPubSubMessage(PubSubMessage message) {}
}
