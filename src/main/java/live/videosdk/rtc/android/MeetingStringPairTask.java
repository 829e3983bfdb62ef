package live.videosdk.rtc.android;

/**
 * Runnable that passes two Strings, in order, to a RoomListener dispatch.
 */
public final class MeetingStringPairTask implements Runnable {
    public final Meeting.RoomListener listener;
    public final String first;
    public final String second;
    public final int t;

    public MeetingStringPairTask(Meeting.RoomListener listener, String first, String second, int i) {
        this.t = i;
        this.listener = listener;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int i = this.t;
        String first = this.first;
        Meeting.RoomListener listener = this.listener;
        String second = this.second;
        // Only 0 selects event 0. Every other value runs event 1, and first and second are never
        // swapped.
        switch (i) {
            case 0:
                Meeting.RoomListener.dispatchStringPairEvent0(listener, first, second);
                return;
            default:
                Meeting.RoomListener.dispatchStringPairEvent1(listener, first, second);
                return;
        }
    }
}
