// Stand-in for WebRTC's VideoFrame: a frame of the given size and rotation (no pixels here).
package org.webrtc;

public class VideoFrame {
  public final int width, height, rotation;
  public final long timestampNs;

  public VideoFrame(int width, int height, int rotation, long timestampNs) {
    this.width = width;
    this.height = height;
    this.rotation = rotation;
    this.timestampNs = timestampNs;
  }
}
