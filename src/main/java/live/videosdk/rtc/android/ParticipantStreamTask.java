/*
 * Defers a stream event for a Participant by calling one of two static dispatch methods on
 * Participant with the captured participant and stream.
 */
package live.videosdk.rtc.android;

public final class ParticipantStreamTask implements Runnable {
    public final Participant participant;
    public final Stream stream;
    public final int dispatchCode;

    public ParticipantStreamTask(Participant participant, Stream stream, int dispatchCode) {
        this.dispatchCode = dispatchCode;
        this.participant = participant;
        this.stream = stream;
    }

    @Override
    public final void run() {
        // Code 0 selects dispatchStreamEvent0; any other code selects dispatchStreamEvent1.
        switch (this.dispatchCode) {
            case 0:
                Participant.dispatchStreamEvent0(this.participant, this.stream);
                return;
            default:
                Participant.dispatchStreamEvent1(this.participant, this.stream);
                return;
        }
    }
}
