// Stand-in for the SDK's CustomStreamTrack: a local track with the profile it was made with.
package live.videosdk.rtc.android;

import live.videosdk.rtc.android.lib.PeerConnectionUtils;
import org.webrtc.AudioTrack;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class CustomStreamTrack {
  /** The content hint of a video track. */
  public enum VideoMode { MOTION, DETAIL, TEXT }

  private final MediaStreamTrack track;
  private final String encoderConfig, id;
  private final PeerConnectionUtils peerConnectionUtils;
  private final VideoMode videoMode;
  private final boolean multiStream;
  private final VideoSource videoSource;

  public CustomStreamTrack(VideoTrack track, String encoderConfig, PeerConnectionUtils utils, VideoMode videoMode,
      boolean multiStream, VideoSource videoSource, String id) {
    this.track = track;
    this.encoderConfig = encoderConfig;
    this.peerConnectionUtils = utils;
    this.videoMode = videoMode;
    this.multiStream = multiStream;
    this.videoSource = videoSource;
    this.id = id;
  }

  public CustomStreamTrack(VideoTrack track, String encoderConfig, PeerConnectionUtils utils) {
    this(track, encoderConfig, utils, null, false, null, "share");
  }

  public CustomStreamTrack(AudioTrack track, String encoderConfig, PeerConnectionUtils utils) {
    this.track = track;
    this.encoderConfig = encoderConfig;
    this.peerConnectionUtils = utils;
    this.videoMode = null;
    this.multiStream = false;
    this.videoSource = null;
    this.id = "mic";
  }

  public MediaStreamTrack getTrack() { return track; }

  /** The shared maker of the local tracks, which also stops the camera. */
  public PeerConnectionUtils getPeerConnectionUtils() { return peerConnectionUtils; }
}
