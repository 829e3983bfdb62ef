// Stand-in for WebRTC's VideoSource: a capture source that keeps its format; no camera runs.
package org.webrtc;

public class VideoSource {
  public final int width, height, fps;

  public VideoSource(int width, int height, int fps) {
    this.width = width;
    this.height = height;
    this.fps = fps;
  }

  public void dispose() {}
}
