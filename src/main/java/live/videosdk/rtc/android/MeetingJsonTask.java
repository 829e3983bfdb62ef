package live.videosdk.rtc.android;

import org.json.JSONObject;

/**
 * Runnable that delivers one JSONObject to a RoomListener dispatch chosen by dispatchCode. The object is
 * passed through as it stands, so later changes to it by the caller are visible at dispatch time.
 */
public final class MeetingJsonTask implements Runnable {
    public final MeetingRoomListener listener;
    public final JSONObject json;
    public final int dispatchCode;

    public MeetingJsonTask(MeetingRoomListener listener, JSONObject json, int dispatchCode) {
        this.dispatchCode = dispatchCode;
        this.listener = listener;
        this.json = json;
    }

    @Override
    public final void run() {
        int i = this.dispatchCode;
        JSONObject json = this.json;
        MeetingRoomListener listener = this.listener;
        // Codes 0 to 3 select their own event. Any other value runs event 4.
        switch (i) {
            case 0:
                listener.notifyParticipantModeChanged(json);
                return;
            case 1:
                listener.notifyHlsStateChanged(json);
                return;
            case 2:
                listener.notifyPinStateChanged(json);
                return;
            case 3:
                listener.notifyTranscriptionStateChanged(json);
                return;
            default:
                listener.notifyError(json);
                return;
        }
    }
}
