/*
 * Runnable that carries a RoomClient, two untyped arguments and a span, and runs one of three
 * RoomClient routines whose expected argument types depend on the mode.
 */
package live.videosdk.rtc.android.lib;

import io.opentelemetry.api.trace.Span;

import live.videosdk.rtc.android.lib.transcription.PostTranscriptionConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SpanTask implements Runnable {

    public final int mode;
    public final RoomClient client;
    public final Object first;
    public final Object second;
    public final Span span;

    public SpanTask(RoomClient roomClient, Object obj, Object other, Span span, int i) {
        this.mode = i;
        this.client = roomClient;
        this.first = obj;
        this.second = other;
        this.span = span;
    }

    @Override
    public final void run() {
        int i = this.mode;
        RoomClient roomClient = this.client;
        Span span = this.span;
        Object second = this.second;
        Object first = this.first;
        // Mode 0 needs two Strings, mode 1 needs a JSONObject then a PostTranscriptionConfig, and
        // any other mode needs a JSONArray then a JSONObject. Other types fail the casts with
        // ClassCastException when the task runs.
        switch (i) {
            case 0:
                RoomClient.runStringsSpanTask(roomClient, (String) first, (String) second, span);
                return;
            case 1:
                RoomClient.runPostTranscriptionSpanTask(roomClient, (JSONObject) first, (PostTranscriptionConfig) second, span);
                return;
            default:
                RoomClient.runJsonArraySpanTask(roomClient, (JSONArray) first, (JSONObject) second, span);
                return;
        }
    }
}
