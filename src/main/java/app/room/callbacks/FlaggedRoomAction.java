package app.room.callbacks;

import live.videosdk.rtc.android.lib.lv.RoomStore;
import live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData;
import live.videosdk.rtc.android.lib.model.Me;
import live.videosdk.rtc.android.lib.model.RoomInfo;

/**
 * Several store updates share this invoker. The kind picks which RoomStore entry gets the stored
 * flag and the supplied value. The flag is fixed when the object is built.
 */
public final class FlaggedRoomAction implements SupplierMutableLiveData.Invoker {
    public final int kind;
    public final boolean flag;

    public FlaggedRoomAction(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override // live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData.Invoker
    public final void invokeAction(Object value) {
        boolean flag = this.flag;
        switch (this.kind) {
            case 0:
                RoomStore.y(flag, (Me) value);
                return;
            case 1:
                RoomStore.q(flag, (Me) value);
                return;
            case 2:
                RoomStore.l(flag, (Me) value);
                return;
            case 3:
                RoomStore.x(flag, (Me) value);
                return;
            case 4:
                RoomStore.B(flag, (Me) value);
                return;
            case 5:
                RoomStore.k(flag, (Me) value);
                return;
            case 6:
                RoomStore.p(flag, (Me) value);
                return;
            // Any kind outside 0 to 6 lands here. The value must then be a RoomInfo, not a Me, or
            // the cast throws ClassCastException.
            default:
                RoomStore.t(flag, (RoomInfo) value);
                return;
        }
    }
}
