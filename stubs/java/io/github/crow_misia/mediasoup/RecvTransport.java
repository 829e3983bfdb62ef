// Stand-in for mediasoup's RecvTransport: connecting it tells its listener as a real one would
// (connect, then the state "connected"); no media arrives.
package io.github.crow_misia.mediasoup;

public class RecvTransport extends Transport {
  public interface Listener {
    void onConnect(Transport transport, String dtlsParameters);

    void onConnectionStateChange(Transport transport, String connectionState);
  }

  private final Listener listener;

  public RecvTransport(String id, Listener listener) {
    super(id);
    this.listener = listener;
  }

  /** Runs the connect handshake in memory: an empty set of DTLS parameters, then "connected". */
  public void connect() {
    listener.onConnect(this, "{}");
    listener.onConnectionStateChange(this, "connected");
  }

  @Override
  public void close() {
    if (closed) return;
    super.close();
    listener.onConnectionStateChange(this, "closed");
  }
}
