package androidx.media3.exoplayer.upstream.experimental;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

import my.game.sntat.MicroInfo;
import my.game.sntat.RoomChattingService;
import my.game.sntat.Utils;

/**
 * Reply of the room details request the room service sends when it is bound: as for the room
 * attributes (ApiCallback 24), the twelve seats are stored and RESULT_CHANNEL_ATTRIBUTE goes out
 * with the room's meeting id ("empty" without one). Other replies change nothing.
 */
public final class RoomDetailsListener implements Response.Listener<JSONObject> {
    public final RoomChattingService service;
    /** The request's task id (its start time in milliseconds). */
    public final long taskId;

    public RoomDetailsListener(RoomChattingService service, long taskId) {
        this.service = service;
        this.taskId = taskId;
    }

    @Override
    public final void onResponse(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (!"success".equals(response.optString("status")) || !response.optString("message").isEmpty() || data == null) {
            return;
        }
        String[] suffixes = {"", "Nom", "Image", "Border", "Badge"};
        String[] values = new String[60];
        for (int group = 0; group < 5; group++) {
            for (int seat = 0; seat < 12; seat++) {
                String key = "micro" + (seat + 1) + suffixes[group];
                values[group * 12 + seat] = data.isNull(key) ? null : data.optString(key);
            }
        }
        Utils.setMicroClass(new MicroInfo(values));
        Intent intent = new Intent("RESULT_CHANNEL_ATTRIBUTE");
        String meetId = data.isNull("meet_id") ? "null" : data.optString("meet_id");
        intent.putExtra("meet_id", meetId.equals("null") ? "empty" : meetId);
        Utils.getLocalBroadcastManager(service.getApplicationContext()).sendBroadcast(intent);
    }
}
