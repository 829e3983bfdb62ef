/*
 * Runnable that gives a RoomClient a custom stream track and a span, running one of two RoomClient
 * routines chosen by the mode.
 */
package live.videosdk.rtc.android.lib;

import io.opentelemetry.api.trace.Span;

import live.videosdk.rtc.android.CustomStreamTrack;

public final class TrackSpanTask implements Runnable {

    public final int mode;
    public final RoomClient client;
    public final CustomStreamTrack track;
    public final Span span;

    public TrackSpanTask(RoomClient roomClient, CustomStreamTrack customStreamTrack, Span span, int i) {
        this.mode = i;
        this.client = roomClient;
        this.track = customStreamTrack;
        this.span = span;
    }

    @Override
    public final void run() {
        int i = this.mode;
        RoomClient roomClient = this.client;
        Span span = this.span;
        CustomStreamTrack customStreamTrack = this.track;
        // Only mode 0 reaches runTrackSpanTaskCase0, and any other mode, not just 1, reaches
        // runTrackSpanTaskCase1. The track and span are passed as stored, with no null check here.
        switch (i) {
            case 0:
                RoomClient.runTrackSpanTaskCase0(roomClient, customStreamTrack, span);
                return;
            default:
                RoomClient.runTrackSpanTaskCase1(roomClient, customStreamTrack, span);
                return;
        }
    }
}
