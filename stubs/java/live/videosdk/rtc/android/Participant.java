// Stand-in for the SDK's Participant: a member of the meeting with its streams; stream changes
// reach its listeners on the main thread.
package live.videosdk.rtc.android;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import live.videosdk.rtc.android.listeners.ParticipantEventListener;
import org.json.JSONObject;

public class Participant {
  private final String id, displayName;
  private final boolean local;
  private String mode;
  private final JSONObject metaData;
  private final Map<String, Stream> streams = new HashMap<>();
  private final List<ParticipantEventListener> listeners = new CopyOnWriteArrayList<>();

  public Participant(String id, String displayName, boolean local, String mode, JSONObject metaData) {
    this.id = id;
    this.displayName = displayName;
    this.local = local;
    this.mode = mode;
    this.metaData = metaData;
  }

  /** A remote member as the room describes it: id, displayName, mode and metaData. */
  public Participant(JSONObject peer) {
    this(peer.optString("id"), peer.optString("displayName"), false, peer.optString("mode", "CONFERENCE"),
        peer.optJSONObject("metaData"));
  }

  public String getId() { return id; }

  public String getDisplayName() { return displayName; }

  public boolean isLocal() { return local; }

  public String getMode() { return mode; }

  public void setMode(String mode) { this.mode = mode; }

  public JSONObject getMetaData() { return metaData; }

  /** The live map of streams by id. */
  public Map<String, Stream> getStreams() { return streams; }

  public void addEventListener(ParticipantEventListener listener) { listeners.add(listener); }

  public void removeEventListener(ParticipantEventListener listener) { listeners.remove(listener); }

  public void removeAllListeners() { listeners.clear(); }

  /** Keeps the stream and reports it enabled later on the main thread. */
  public void addStream(Stream stream) {
    streams.put(stream.getId(), stream);
    Singleton.getMainHandler().post(new ParticipantStreamTask(this, stream, 0));
  }

  /** Removes the stream and reports it disabled later; null for an unknown id. */
  public Stream deleteStream(String streamId) {
    Stream stream = streams.remove(streamId);
    if (stream != null) Singleton.getMainHandler().post(new ParticipantStreamTask(this, stream, 1));
    return stream;
  }

  public static void dispatchStreamEvent0(Participant participant, Stream stream) {
    for (ParticipantEventListener l : participant.listeners) l.onStreamEnabled(stream);
  }

  public static void dispatchStreamEvent1(Participant participant, Stream stream) {
    for (ParticipantEventListener l : participant.listeners) l.onStreamDisabled(stream);
  }
}
