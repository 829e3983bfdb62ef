// Stand-in for the SDK's Peers: the remote members of the room, by id.
package live.videosdk.rtc.android.lib.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Peers {
  public final Map<String, Peer> peers = new LinkedHashMap<>();
}
