// Stand-in for the SDK's ParticipantEventListener: a participant's streams coming and going.
package live.videosdk.rtc.android.listeners;

import live.videosdk.rtc.android.Stream;

public abstract class ParticipantEventListener {
  public void onStreamEnabled(Stream stream) {}

  public void onStreamDisabled(Stream stream) {}
}
