// Stand-in for the SDK's Producers: the local producers by id, with their last score.
package live.videosdk.rtc.android.lib.model;

import io.github.crow_misia.mediasoup.Producer;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;

public class Producers {
  public final Map<String, Producer> producers = new LinkedHashMap<>();
  public final Map<String, JSONArray> scores = new LinkedHashMap<>();
}
