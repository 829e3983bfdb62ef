/*
 * RxJava consumer bound to a RoomClient$5 that routes each emitted value by mode: mode 0 expects a
 * String connect response and other modes expect a Throwable failure.
 */
package live.videosdk.rtc.android.lib;

import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {

    public final int mode;
    public final RoomClient$5 owner;

    public ResultConsumer(RoomClient$5 owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        int i = this.mode;
        RoomClient$5 owner = this.owner;
        // Pairing the wrong mode with a stream raises ClassCastException inside accept.
        switch (i) {
            case 0:
                RoomClient$5.handleConnectResponse(owner, (String) value);
                return;
            default:
                RoomClient$5.handleConnectFailure(owner, (Throwable) value);
                return;
        }
    }
}
