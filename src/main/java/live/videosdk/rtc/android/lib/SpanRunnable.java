/*
 * Runnable that pairs a RoomClient with a tracing span and runs one of nine RoomClient routines
 * chosen by the mode, so that work reporting into a span can be posted for later.
 */
package live.videosdk.rtc.android.lib;

import io.opentelemetry.api.trace.Span;

public final class SpanRunnable implements Runnable {

    public final int mode;
    public final RoomClient client;
    /**
     * The same Span object is handed to the routine, so whatever the routine records on it applies
     * to the span the creator passed in.
     */
    public final Span span;

    public SpanRunnable(RoomClient roomClient, Span span, int i) {
        this.mode = i;
        this.client = roomClient;
        this.span = span;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Span span = this.span;
        RoomClient roomClient = this.client;
        // Modes 0 to 7 each map to the routine with the same number, and 8 and all other values go
        // to runSpanRunnableCase8.
        switch (i) {
            case 0:
                RoomClient.runSpanRunnableCase0(roomClient, span);
                return;
            case 1:
                RoomClient.runSpanRunnableCase1(roomClient, span);
                return;
            case 2:
                RoomClient.runSpanRunnableCase2(roomClient, span);
                return;
            case 3:
                RoomClient.runSpanRunnableCase3(roomClient, span);
                return;
            case 4:
                RoomClient.runSpanRunnableCase4(roomClient, span);
                return;
            case 5:
                RoomClient.runSpanRunnableCase5(roomClient, span);
                return;
            case 6:
                RoomClient.runSpanRunnableCase6(roomClient, span);
                return;
            case 7:
                RoomClient.runSpanRunnableCase7(roomClient, span);
                return;
            default:
                RoomClient.runSpanRunnableCase8(roomClient, span);
                return;
        }
    }
}
