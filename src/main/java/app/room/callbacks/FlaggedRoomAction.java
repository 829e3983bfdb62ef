/*
 * Wraps a boolean and a kind so that a live-data update can set one boolean on RoomStore state.
 * Kinds 0 to 6 each set one flag on a Me value: joined, mic, webcam, screen share, or the
 * in-progress state of those three. Any other kind sets recording on a RoomInfo.
 */
package app.room.callbacks;

import live.videosdk.rtc.android.lib.lv.RoomStore;
import live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData;
import live.videosdk.rtc.android.lib.model.Me;
import live.videosdk.rtc.android.lib.model.RoomInfo;

public final class FlaggedRoomAction implements SupplierMutableLiveData.Invoker {
    public final int kind;
    public final boolean flag;

    public FlaggedRoomAction(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * The type of value must match kind. Kinds 0 to 6 cast it to Me, and any other kind, such as
     * 7, casts it to RoomInfo. A mismatch throws ClassCastException.
     */
    @Override // live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData.Invoker
    public final void invokeAction(Object value) {
        // Read once into a local, so every branch passes the same value that was fixed when the
        // object was built.
        boolean flag = this.flag;
        switch (this.kind) {
            case 0:
                RoomStore.setJoined(flag, (Me) value);
                return;
            case 1:
                RoomStore.setMicEnabled(flag, (Me) value);
                return;
            case 2:
                RoomStore.setWebcamEnabled(flag, (Me) value);
                return;
            case 3:
                RoomStore.setShareEnabled(flag, (Me) value);
                return;
            case 4:
                RoomStore.setMicInProgress(flag, (Me) value);
                return;
            case 5:
                RoomStore.setWebcamInProgress(flag, (Me) value);
                return;
            case 6:
                RoomStore.setShareInProgress(flag, (Me) value);
                return;
            default:
                RoomStore.setRecording(flag, (RoomInfo) value);
                return;
        }
    }
}
