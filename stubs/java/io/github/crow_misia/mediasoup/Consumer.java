// Stand-in for mediasoup's Consumer: a remote peer's track received from the room. The short
// member names are the ones the callers use: d the track, e the app data, l() the id, m() the kind.
package io.github.crow_misia.mediasoup;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.webrtc.MediaStreamTrack;

public class Consumer {
  public interface Listener {
    void onTransportClose(Consumer consumer);
  }

  private final String id;
  private final String producerId;
  public final Lazy<MediaStreamTrack> d;
  public final Lazy<String> e;
  private final Listener listener;
  private boolean paused, closed;

  public Consumer(String id, String producerId, MediaStreamTrack track, String appData, Listener listener) {
    this.id = id;
    this.producerId = producerId;
    this.d = LazyKt.lazyOf(track);
    this.e = LazyKt.lazyOf(appData == null ? "{}" : appData);
    this.listener = listener;
  }

  public String l() { return id; }

  public String m() { return d.getValue().kind(); }

  public String getProducerId() { return producerId; }

  public boolean isPaused() { return paused; }

  public void pause() { paused = true; }

  public void resume() { paused = false; }

  public boolean isClosed() { return closed; }

  public void close() { closed = true; }

  /** The transport went away: the consumer closes and tells its listener. */
  public void transportClosed() {
    close();
    if (listener != null) listener.onTransportClose(this);
  }
}
