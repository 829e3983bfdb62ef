/*
 * Defers a participant join or leave notification for a MeetingRoomListener, carrying the listener
 * and participant captured at construction to whatever thread later runs it.
 */
package live.videosdk.rtc.android;

/**
 * Runnable that delivers a Participant to a RoomListener dispatch chosen by dispatchCode.
 */
public final class MeetingParticipantTask implements Runnable {
    public final MeetingRoomListener listener;
    public final Participant participant;
    public final int dispatchCode;

    public MeetingParticipantTask(MeetingRoomListener listener, Participant participant, int dispatchCode) {
        this.dispatchCode = dispatchCode;
        this.listener = listener;
        this.participant = participant;
    }

    @Override
    public final void run() {
        int i = this.dispatchCode;
        Participant participant = this.participant;
        MeetingRoomListener listener = this.listener;
        // Only 0 selects notifyParticipantJoined; every other code, including negatives, reports
        // the participant as left, so a new code added without its own case here would be
        // delivered as a leave.
        switch (i) {
            case 0:
                listener.notifyParticipantJoined(participant);
                return;
            default:
                listener.notifyParticipantLeft(participant);
                return;
        }
    }
}
