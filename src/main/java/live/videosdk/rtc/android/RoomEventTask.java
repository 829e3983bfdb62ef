/*
 * Defers either a transcription text delivery or a pub/sub message delivery, holding the listener
 * as the RoomEventListener supertype and the payload as Object.
 */
package live.videosdk.rtc.android;

import live.videosdk.rtc.android.lib.PubSubMessage;
import live.videosdk.rtc.android.lib.RoomEventListener;
import live.videosdk.rtc.android.lib.transcription.TranscriptionText;

/**
 * Runnable whose listener and payload types depend on dispatchCode, with casts checked only when run.
 */
public final class RoomEventTask implements Runnable {
    public final RoomEventListener listener;
    public final Object payload;
    public final int dispatchCode;

    public RoomEventTask(RoomEventListener roomEventListener, Object payload, int dispatchCode) {
        this.dispatchCode = dispatchCode;
        this.listener = roomEventListener;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Code 0 needs a MeetingRoomListener with a TranscriptionText payload; every other code
        // needs a PubSubRoomListener with a PubSubMessage.
        switch (this.dispatchCode) {
            case 0:
                ((MeetingRoomListener) this.listener).notifyTranscriptionText((TranscriptionText) this.payload);
                return;
            default:
                ((PubSubRoomListener) this.listener).notifyPubSubMessage((PubSubMessage) this.payload);
                return;
        }
    }
}
