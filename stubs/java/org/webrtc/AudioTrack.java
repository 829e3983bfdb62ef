// Stand-in for WebRTC's AudioTrack: an audio track with no sound.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
  public AudioTrack(String id) { super(id, "audio"); }
}
