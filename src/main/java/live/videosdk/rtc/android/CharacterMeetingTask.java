/*
 * Wraps one deferred character join or leave notification for a MeetingRoomListener as a Runnable
 * that a caller can post and run later. The listener, character and code are fixed at construction
 * and only read in run.
 */
package live.videosdk.rtc.android;

import live.videosdk.rtc.android.character.Character;

/**
 * Runnable that delivers a Character to a RoomListener later. dispatchCode picks the dispatch.
 */
public final class CharacterMeetingTask implements Runnable {
    public final MeetingRoomListener listener;
    public final Character character;
    public final int dispatchCode;

    public CharacterMeetingTask(MeetingRoomListener listener, Character character, int dispatchCode) {
        this.dispatchCode = dispatchCode;
        this.listener = listener;
        this.character = character;
    }

    @Override
    public final void run() {
        int i = this.dispatchCode;
        Character character = this.character;
        MeetingRoomListener listener = this.listener;
        // Only 0 means joined; any other value, not just 1, falls through to notifyCharacterLeft.
        switch (i) {
            case 0:
                listener.notifyCharacterJoined(character);
                return;
            default:
                listener.notifyCharacterLeft(character);
                return;
        }
    }
}
