// Stand-in for mediasoup's Producer: a local track sent to the room, with its id, kind and app data
// (a JSON text, or "null").
package io.github.crow_misia.mediasoup;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.webrtc.MediaStreamTrack;

public class Producer {
  public interface Listener {
    void onTransportClose(Producer producer);
  }

  private final String id;
  private final MediaStreamTrack track;
  private final Lazy<String> kind;
  private final Lazy<String> appData;
  private final Listener listener;
  private boolean paused, closed;

  public Producer(String id, MediaStreamTrack track, String appData, Listener listener) {
    this.id = id;
    this.track = track;
    this.kind = LazyKt.lazyOf(track.kind());
    this.appData = LazyKt.lazyOf(appData == null ? "null" : appData);
    this.listener = listener;
  }

  public String getId() { return id; }

  public MediaStreamTrack getTrack() { return track; }

  public String getKind() { return kind.getValue(); }

  public String getAppData() { return appData.getValue(); }

  public boolean isPaused() { return paused; }

  public void pause() {
    paused = true;
    track.setEnabled(false);
  }

  public void resume() {
    paused = false;
    track.setEnabled(true);
  }

  public boolean isClosed() { return closed; }

  public void close() { closed = true; }

  /** The transport went away: the producer closes and tells its listener. */
  public void transportClosed() {
    close();
    if (listener != null) listener.onTransportClose(this);
  }
}
