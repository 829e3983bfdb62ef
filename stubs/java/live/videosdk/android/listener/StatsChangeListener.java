// Stand-in for the SDK's StatsChangeListener: gets a track's statistics when they change.
package live.videosdk.android.listener;

import org.json.JSONObject;

public interface StatsChangeListener {
  void onStatsChanged(JSONObject stats);
}
