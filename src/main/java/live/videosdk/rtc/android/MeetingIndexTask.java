package live.videosdk.rtc.android;

import live.videosdk.rtc.android.character.Character;

/**
 * Runnable that defers one RoomListener dispatch, chosen by t. The type of target must match the
 * code.
 */
public final class MeetingIndexTask implements Runnable {
    public final Object target;
    public final int t;

    public MeetingIndexTask(Object obj, int i) {
        this.t = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.t;
        Object obj = this.target;
        // Codes 0 to 13 cast target to Meeting.RoomListener. Any other value casts it to
        // Character, so a mismatch fails with ClassCastException when run, not when constructed.
        switch (i) {
            case 0:
                Meeting.RoomListener.dispatchEvent0((Meeting.RoomListener) obj);
                return;
            case 1:
                Meeting.RoomListener.dispatchEvent1((Meeting.RoomListener) obj);
                return;
            case 2:
                Meeting.RoomListener.dispatchEvent2((Meeting.RoomListener) obj);
                return;
            case 3:
                Meeting.RoomListener.dispatchEvent3((Meeting.RoomListener) obj);
                return;
            case 4:
                Meeting.RoomListener.dispatchEvent4((Meeting.RoomListener) obj);
                return;
            case 5:
                Meeting.RoomListener.dispatchEvent5((Meeting.RoomListener) obj);
                return;
            case 6:
                Meeting.RoomListener.dispatchEvent6((Meeting.RoomListener) obj);
                return;
            case 7:
                Meeting.RoomListener.dispatchEvent7((Meeting.RoomListener) obj);
                return;
            case 8:
                Meeting.RoomListener.dispatchEvent8((Meeting.RoomListener) obj);
                return;
            case 9:
                Meeting.RoomListener.dispatchEvent9((Meeting.RoomListener) obj);
                return;
            case 10:
                Meeting.RoomListener.dispatchEvent10((Meeting.RoomListener) obj);
                return;
            case 11:
                Meeting.RoomListener.dispatchEvent11((Meeting.RoomListener) obj);
                return;
            case 12:
                Meeting.RoomListener.dispatchEvent12((Meeting.RoomListener) obj);
                return;
            case 13:
                Meeting.RoomListener.dispatchEvent13((Meeting.RoomListener) obj);
                return;
            default:
                Meeting.RoomListener.dispatchCharacterEvent((Character) obj);
                return;
        }
    }
}
