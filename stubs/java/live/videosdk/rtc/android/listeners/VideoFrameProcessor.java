// Stand-in for the SDK's VideoFrameProcessor: changes each camera frame before it is sent.
package live.videosdk.rtc.android.listeners;

import org.webrtc.VideoFrame;

public interface VideoFrameProcessor {
  VideoFrame onFrameCaptured(VideoFrame frame);
}
