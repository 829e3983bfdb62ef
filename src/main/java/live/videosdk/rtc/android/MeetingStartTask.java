/*
 * Stateless Runnable that runs MeetingRoomListener.notifyCharacterLeftToHandlers when executed.
 */
package live.videosdk.rtc.android;

public final class MeetingStartTask implements Runnable {
    @Override
    public final void run() {
        MeetingRoomListener.notifyCharacterLeftToHandlers();
    }
}
