/*
 * Defers one of four String-valued notifications on a MeetingRoomListener: meeting state,
 * recording state, livestream state or speaker change.
 */
package live.videosdk.rtc.android;

/**
 * Runnable that hands one String to a RoomListener dispatch chosen by dispatchCode.
 */
public final class MeetingStringTask implements Runnable {
    public final MeetingRoomListener listener;
    public final String value;
    public final int dispatchCode;

    public MeetingStringTask(MeetingRoomListener listener, String value, int dispatchCode) {
        this.dispatchCode = dispatchCode;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = this.dispatchCode;
        String value = this.value;
        MeetingRoomListener listener = this.listener;
        // Codes 0, 1 and 2 map to meeting, recording and livestream state; any other value, such
        // as 3 or -1, is treated as a speaker change and passes value to notifySpeakerChanged.
        switch (i) {
            case 0:
                listener.notifyMeetingStateChanged(value);
                return;
            case 1:
                listener.notifyRecordingStateChanged(value);
                return;
            case 2:
                listener.notifyLivestreamStateChanged(value);
                return;
            default:
                listener.notifySpeakerChanged(value);
                return;
        }
    }
}
