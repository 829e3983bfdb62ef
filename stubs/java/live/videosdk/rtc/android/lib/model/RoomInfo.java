// Stand-in for the SDK's RoomInfo: the room's id, the local peer, the connection state, the active
// speaker and whether it records.
package live.videosdk.rtc.android.lib.model;

import live.videosdk.rtc.android.lib.RoomClient;

public class RoomInfo {
  public String roomId, peerId, activeSpeakerId;
  public RoomClient.ConnectionState connectionState = RoomClient.ConnectionState.NEW;
  public boolean recording;
}
