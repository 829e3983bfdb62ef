/*
 * Applies score data from a JSONArray, tagged with a String id, to RoomStore state through a
 * live-data invoker. Kind 0 updates producer scores and any other kind updates consumer scores.
 */
package app.room.callbacks;

import live.videosdk.rtc.android.lib.lv.RoomStore;
import live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData;
import live.videosdk.rtc.android.lib.model.Consumers;
import live.videosdk.rtc.android.lib.model.Producers;

import org.json.JSONArray;

public final class RoomIdArrayAction implements SupplierMutableLiveData.Invoker {
    public final int kind;
    public final JSONArray array;
    public final String roomId;

    /**
     * Kind 0 casts value to Producers and any other kind casts it to Consumers, so kind must match
     * the live data this object is given to.
     */
    @Override // live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData.Invoker
    public final void invokeAction(Object value) {
        switch (this.kind) {
            case 0:
                RoomStore.setProducerScore(this.roomId, this.array, (Producers) value);
                return;
            default:
                RoomStore.setConsumerScore(this.roomId, this.array, (Consumers) value);
                return;
        }
    }

    public RoomIdArrayAction(String roomId, JSONArray array, int kind) {
        this.kind = kind;
        this.roomId = roomId;
        this.array = array;
    }
}
