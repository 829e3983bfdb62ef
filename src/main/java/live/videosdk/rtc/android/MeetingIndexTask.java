/*
 * Packs fifteen different deferred notifications into one Runnable keyed by an int. Codes 0
 * through 13 call a no-argument instance method on a MeetingRoomListener, and every other code
 * calls a static fan-out with a Character. Because target is typed Object, a mismatch between code
 * and target type shows up only as a ClassCastException inside run, on whatever thread runs the
 * task.
 */
package live.videosdk.rtc.android;

import live.videosdk.rtc.android.character.Character;

/**
 * Runnable that defers one RoomListener dispatch, chosen by dispatchCode. The type of target must match the
 * code.
 */
public final class MeetingIndexTask implements Runnable {
    /**
     * Must be a MeetingRoomListener for codes 0 to 13 and a Character otherwise; a null target
     * reaches the default case as a null Character.
     */
    public final Object target;
    public final int dispatchCode;

    public MeetingIndexTask(Object target, int dispatchCode) {
        this.dispatchCode = dispatchCode;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.dispatchCode;
        Object obj = this.target;
        // Example: code 8 with a listener calls notifyHlsStarted, while code 14, or any code
        // outside 0 to 13 including negatives, reaches the default and needs a Character target.
        switch (i) {
            case 0:
                ((MeetingRoomListener) obj).notifyMeetingJoined();
                return;
            case 1:
                ((MeetingRoomListener) obj).notifyMeetingLeft();
                return;
            case 2:
                ((MeetingRoomListener) obj).notifyExternalCallStarted();
                return;
            case 3:
                ((MeetingRoomListener) obj).notifyPresenterChangedOnPeerRemove();
                return;
            case 4:
                ((MeetingRoomListener) obj).notifyPresenterChangedOnProducerAdd();
                return;
            case 5:
                ((MeetingRoomListener) obj).notifyPresenterChangedOnProducerRemove();
                return;
            case 6:
                ((MeetingRoomListener) obj).notifyPresenterChangedOnConsumerAdd();
                return;
            case 7:
                ((MeetingRoomListener) obj).notifyPresenterChangedOnConsumerRemove();
                return;
            case 8:
                ((MeetingRoomListener) obj).notifyHlsStarted();
                return;
            case 9:
                ((MeetingRoomListener) obj).notifyHlsStopped();
                return;
            case 10:
                ((MeetingRoomListener) obj).notifyRecordingStarted();
                return;
            case 11:
                ((MeetingRoomListener) obj).notifyRecordingStopped();
                return;
            case 12:
                ((MeetingRoomListener) obj).notifyLivestreamStarted();
                return;
            case 13:
                ((MeetingRoomListener) obj).notifyLivestreamStopped();
                return;
            default:
                // Static call: here the target is the payload itself, so no listener instance is
                // involved.
                MeetingRoomListener.notifyCharacterJoinedToHandlers((Character) obj);
                return;
        }
    }
}
