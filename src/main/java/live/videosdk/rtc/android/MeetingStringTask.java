package live.videosdk.rtc.android;

/**
 * Runnable that hands one String to a RoomListener dispatch chosen by t.
 */
public final class MeetingStringTask implements Runnable {
    public final Meeting.RoomListener listener;
    public final String value;
    public final int t;

    public MeetingStringTask(Meeting.RoomListener listener, String value, int i) {
        this.t = i;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = this.t;
        String value = this.value;
        Meeting.RoomListener listener = this.listener;
        // Codes 0 to 2 pick their own event. Any other value silently runs event 3 instead of
        // failing.
        switch (i) {
            case 0:
                Meeting.RoomListener.dispatchStringEvent0(listener, value);
                return;
            case 1:
                Meeting.RoomListener.dispatchStringEvent1(listener, value);
                return;
            case 2:
                Meeting.RoomListener.dispatchStringEvent2(listener, value);
                return;
            default:
                Meeting.RoomListener.dispatchStringEvent3(listener, value);
                return;
        }
    }
}
