/*
 * Stats change listener that forwards each stats JSON object, together with a stored RoomClient
 * and int array, to one of five RoomClient handlers picked by the mode.
 */
package live.videosdk.rtc.android.lib;

import live.videosdk.android.listener.StatsChangeListener;

import org.json.JSONObject;

public final class StatsListener implements StatsChangeListener {

    public final int mode;
    public final RoomClient client;
    /**
     * The array reference is stored, not a copy, so every callback sees the same array and any
     * element changes persist between stats updates and are visible to the creator.
     */
    public final int[] values;

    public StatsListener(RoomClient roomClient, int[] values, int i) {
        this.mode = i;
        this.client = roomClient;
        this.values = values;
    }

    @Override
    public final void onStatsChanged(JSONObject stats) {
        int i = this.mode;
        int[] values = this.values;
        RoomClient roomClient = this.client;
        // Modes 0 to 3 map directly, and 4 and all other values use onStatsChangedCase4.
        switch (i) {
            case 0:
                RoomClient.onStatsChangedCase0(roomClient, values, stats);
                return;
            case 1:
                RoomClient.onStatsChangedCase1(roomClient, values, stats);
                return;
            case 2:
                RoomClient.onStatsChangedCase2(roomClient, values, stats);
                return;
            case 3:
                RoomClient.onStatsChangedCase3(roomClient, values, stats);
                return;
            default:
                RoomClient.onStatsChangedCase4(roomClient, values, stats);
                return;
        }
    }
}
