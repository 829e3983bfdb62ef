// Stand-in for the SDK's PeerConnectionUtils: makes the local tracks and sources. Tracks carry no
// media; a capturer observer is told when capture starts and stops.
package live.videosdk.rtc.android.lib;

import android.content.Context;
import android.content.Intent;
import java.util.concurrent.atomic.AtomicInteger;
import live.videosdk.rtc.android.listeners.VideoFrameProcessor;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.CapturerObserver;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class PeerConnectionUtils {
  private static final AtomicInteger SEQ = new AtomicInteger();
  private static VideoFrameProcessor videoProcessor;
  private VideoSource videoSource;
  private CapturerObserver observer;
  private AudioTrack audioTrack;

  public static void addVideoProcessor(VideoFrameProcessor processor) { videoProcessor = processor; }

  public static void removeVideoProcessor() { videoProcessor = null; }

  private static String trackId(String label) { return label + "-" + SEQ.incrementAndGet(); }

  /**
   * Unlike the SDK's, this opens no camera: context and deviceId go unused, and the observer hears
   * "started" at once.
   */
  public VideoSource createVideoSource(Context context, int height, int width, int frameRate, String id,
      CapturerObserver capturerObserver, String deviceId) {
    stopCapture();
    videoSource = new VideoSource(width, height, frameRate);
    observer = capturerObserver;
    if (observer != null) observer.onCapturerStarted(true);
    return videoSource;
  }

  public VideoTrack createVideoTrack(Context context, String label, int height, int width, int frameRate,
      String id, VideoSource source, String deviceId) {
    return new VideoTrack(trackId(label));
  }

  /** Stops the camera source made last, telling its observer. */
  public void stopCapture() {
    if (observer != null) observer.onCapturerStopped();
    observer = null;
    if (videoSource != null) videoSource.dispose();
    videoSource = null;
  }

  public AudioTrack createAudioTrack(Context context, String id) {
    audioTrack = new AudioTrack(trackId(id));
    return audioTrack;
  }

  public void stopAudioSource() {
    if (audioTrack != null) audioTrack.dispose();
    audioTrack = null;
  }

  /**
   * Ignores the intent and constraints, so no screen is captured, unlike the SDK, which captures
   * through that intent.
   */
  public VideoTrack createScreenShareVideoTrack(Context context, String label, Intent data, JSONObject constraints) {
    return new VideoTrack(trackId(label));
  }
}
