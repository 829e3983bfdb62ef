/*
 * Defers a webcam or mic request notification for a MeetingRoomListener, carrying a String value
 * and an OpenTelemetry Span through to the listener call.
 */
package live.videosdk.rtc.android;

import io.opentelemetry.api.trace.Span;

public final class MeetingSpanTask implements Runnable {
    public final MeetingRoomListener listener;
    public final Span span;
    public final String value;
    public final int dispatchCode;

    /**
     * Takes value before span, the reverse of the field order.
     */
    public MeetingSpanTask(MeetingRoomListener listener, String value, Span span, int dispatchCode) {
        this.dispatchCode = dispatchCode;
        this.listener = listener;
        this.span = span;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = this.dispatchCode;
        MeetingRoomListener listener = this.listener;
        Span span = this.span;
        String value = this.value;
        // Code 0 requests the webcam; any other code requests the mic, with the same value and
        // span.
        switch (i) {
            case 0:
                listener.notifyWebcamRequested(value, span);
                return;
            default:
                listener.notifyMicRequested(value, span);
                return;
        }
    }
}
