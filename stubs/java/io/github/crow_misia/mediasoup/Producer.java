// Stand-in for mediasoup's Producer: a local track sent to the room. The short member names are
// the ones the callers use: b the track, d the kind, f the app data, j() the id.
package io.github.crow_misia.mediasoup;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.webrtc.MediaStreamTrack;

public class Producer {
  public interface Listener {
    void onTransportClose(Producer producer);
  }

  private final String id;
  public final MediaStreamTrack b;
  public final Lazy<String> d;
  public final Lazy<String> f;
  private final Listener listener;
  private boolean paused, closed;

  public Producer(String id, MediaStreamTrack track, String appData, Listener listener) {
    this.id = id;
    this.b = track;
    this.d = LazyKt.lazyOf(track.kind());
    this.f = LazyKt.lazyOf(appData == null ? "null" : appData);
    this.listener = listener;
  }

  public String j() { return id; }

  public boolean isPaused() { return paused; }

  public void pause() {
    paused = true;
    b.setEnabled(false);
  }

  public void resume() {
    paused = false;
    b.setEnabled(true);
  }

  public boolean isClosed() { return closed; }

  public void close() { closed = true; }

  /** The transport went away: the producer closes and tells its listener. */
  public void transportClosed() {
    close();
    if (listener != null) listener.onTransportClose(this);
  }
}
