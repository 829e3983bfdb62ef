/*
 * Defers an entry request or entry response notification for a MeetingRoomListener, passing both
 * String arguments in the order they were given.
 */
package live.videosdk.rtc.android;

public final class MeetingStringPairTask implements Runnable {
    public final MeetingRoomListener listener;
    public final String first;
    public final String second;
    public final int dispatchCode;

    public MeetingStringPairTask(MeetingRoomListener listener, String first, String second, int dispatchCode) {
        this.dispatchCode = dispatchCode;
        this.listener = listener;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int i = this.dispatchCode;
        String first = this.first;
        MeetingRoomListener listener = this.listener;
        String second = this.second;
        // Code 0 sends notifyEntryRequested; every other code sends notifyEntryResponded, with
        // first and second in constructor order.
        switch (i) {
            case 0:
                listener.notifyEntryRequested(first, second);
                return;
            default:
                listener.notifyEntryResponded(first, second);
                return;
        }
    }
}
