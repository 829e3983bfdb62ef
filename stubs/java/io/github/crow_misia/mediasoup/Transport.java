// Stand-in for mediasoup's Transport: a transport with an id and a connection state; nothing is sent.
package io.github.crow_misia.mediasoup;

public abstract class Transport {
  private final String id;
  boolean closed;

  protected Transport(String id) { this.id = id; }

  public String getId() { return id; }

  public boolean isClosed() { return closed; }

  public void close() { closed = true; }
}
