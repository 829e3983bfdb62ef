package live.videosdk.rtc.android;

import org.json.JSONObject;

/**
 * Runnable that delivers one JSONObject to a RoomListener dispatch chosen by t. The object is
 * passed through as it stands, so later changes to it by the caller are visible at dispatch time.
 */
public final class MeetingJsonTask implements Runnable {
    public final Meeting.RoomListener listener;
    public final JSONObject json;
    public final int t;

    public MeetingJsonTask(Meeting.RoomListener listener, JSONObject json, int i) {
        this.t = i;
        this.listener = listener;
        this.json = json;
    }

    @Override
    public final void run() {
        int i = this.t;
        JSONObject json = this.json;
        Meeting.RoomListener listener = this.listener;
        // Codes 0 to 3 select their own event. Any other value runs event 4.
        switch (i) {
            case 0:
                Meeting.RoomListener.dispatchJsonEvent0(listener, json);
                return;
            case 1:
                Meeting.RoomListener.dispatchJsonEvent1(listener, json);
                return;
            case 2:
                Meeting.RoomListener.dispatchJsonEvent2(listener, json);
                return;
            case 3:
                Meeting.RoomListener.dispatchJsonEvent3(listener, json);
                return;
            default:
                Meeting.RoomListener.dispatchJsonEvent4(listener, json);
                return;
        }
    }
}
