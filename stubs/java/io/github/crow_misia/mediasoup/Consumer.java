// Stand-in for mediasoup's Consumer: a remote peer's track received from the room, with its id,
// kind and app data (a JSON text).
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
  private final Lazy<MediaStreamTrack> track;
  private final Lazy<String> appData;
  private final Listener listener;
  private boolean paused, closed;

  public Consumer(String id, String producerId, MediaStreamTrack track, String appData, Listener listener) {
    this.id = id;
    this.producerId = producerId;
    this.track = LazyKt.lazyOf(track);
    this.appData = LazyKt.lazyOf(appData == null ? "{}" : appData);
    this.listener = listener;
  }

  public String getId() { return id; }

  public String getKind() { return track.getValue().kind(); }

  public MediaStreamTrack getTrack() { return track.getValue(); }

  public String getAppData() { return appData.getValue(); }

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
