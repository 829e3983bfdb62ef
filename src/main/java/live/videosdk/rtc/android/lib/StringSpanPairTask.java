/*
 * Runnable that gives a RoomClient a string and two spans through one of two routines chosen by
 * the mode.
 */
package live.videosdk.rtc.android.lib;

import io.opentelemetry.api.trace.Span;

public final class StringSpanPairTask implements Runnable {

    public final int mode;
    public final RoomClient client;
    public final String value;
    public final Span firstSpan;
    public final Span secondSpan;

    public StringSpanPairTask(RoomClient roomClient, String str, Span span, Span otherSpan, int i) {
        this.mode = i;
        this.client = roomClient;
        this.value = str;
        this.firstSpan = span;
        this.secondSpan = otherSpan;
    }

    @Override
    public final void run() {
        int i = this.mode;
        String str = this.value;
        RoomClient roomClient = this.client;
        Span secondSpan = this.secondSpan;
        Span firstSpan = this.firstSpan;
        // Mode 0 picks the first routine and every other mode picks the second.
        switch (i) {
            case 0:
                // The spans are passed in constructor order, first then second, even though run
                // reads them into locals in reverse order.
                RoomClient.runStringSpanPairTaskCase0(roomClient, str, firstSpan, secondSpan);
                return;
            default:
                RoomClient.runStringSpanPairTaskCase1(roomClient, str, firstSpan, secondSpan);
                return;
        }
    }
}
