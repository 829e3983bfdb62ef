// Stand-in for the SDK's Consumers: the consumers of remote tracks by id, with who paused them,
// their layers and their last score.
package live.videosdk.rtc.android.lib.model;

import io.github.crow_misia.mediasoup.Consumer;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;

public class Consumers {
  /** One consumer and what the room said of it. */
  public static class Item {
    public final Consumer consumer;
    public boolean localPaused, remotePaused;
    public int spatialLayer = -1, temporalLayer = -1, preferredSpatialLayer = -1, preferredTemporalLayer = -1;
    public JSONArray score;

    public Item(Consumer consumer) { this.consumer = consumer; }
  }

  public final Map<String, Item> items = new LinkedHashMap<>();
}
