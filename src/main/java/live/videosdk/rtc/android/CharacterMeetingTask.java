package live.videosdk.rtc.android;

import live.videosdk.rtc.android.character.Character;

/**
 * Runnable that delivers a Character to a RoomListener later. t picks the dispatch.
 */
public final class CharacterMeetingTask implements Runnable {
    public final Meeting.RoomListener listener;
    public final Character character;
    public final int t;

    public CharacterMeetingTask(Meeting.RoomListener listener, Character character, int i) {
        this.t = i;
        this.listener = listener;
        this.character = character;
    }

    @Override
    public final void run() {
        int i = this.t;
        Character character = this.character;
        Meeting.RoomListener listener = this.listener;
        // Only 0 selects event 0. Every other value, including negatives, runs event 1.
        switch (i) {
            case 0:
                Meeting.RoomListener.dispatchListenerCharacterEvent0(listener, character);
                return;
            default:
                Meeting.RoomListener.dispatchListenerCharacterEvent1(listener, character);
                return;
        }
    }
}
