/*
 * Runnable that hands a RoomClient a string and a span and runs one of seven RoomClient routines
 * picked by the mode, so string-keyed work tied to a span can be queued for later.
 */
package live.videosdk.rtc.android.lib;

import io.opentelemetry.api.trace.Span;

public final class StringSpanTask implements Runnable {

    public final int mode;
    public final RoomClient client;
    public final String value;
    public final Span span;

    /**
     * The fields are final and assigned only here, so a task's mode and arguments cannot change
     * after it is queued.
     */
    public StringSpanTask(RoomClient roomClient, String str, Span span, int i) {
        this.mode = i;
        this.client = roomClient;
        this.value = str;
        this.span = span;
    }

    @Override
    public final void run() {
        int i = this.mode;
        RoomClient roomClient = this.client;
        Span span = this.span;
        String str = this.value;
        // Modes 0 to 5 each select the routine with that number, and 6 and any unlisted value
        // select runStringSpanTaskCase6.
        switch (i) {
            case 0:
                RoomClient.runStringSpanTaskCase0(roomClient, str, span);
                return;
            case 1:
                RoomClient.runStringSpanTaskCase1(roomClient, str, span);
                return;
            case 2:
                RoomClient.runStringSpanTaskCase2(roomClient, str, span);
                return;
            case 3:
                RoomClient.runStringSpanTaskCase3(roomClient, str, span);
                return;
            case 4:
                RoomClient.runStringSpanTaskCase4(roomClient, str, span);
                return;
            case 5:
                RoomClient.runStringSpanTaskCase5(roomClient, str, span);
                return;
            default:
                RoomClient.runStringSpanTaskCase6(roomClient, str, span);
                return;
        }
    }
}
