// Stand-in for WebRTC's VideoSink: what a video track hands frames to.
package org.webrtc;

public interface VideoSink {
  void onFrame(VideoFrame frame);
}
