/*
 * Carries a room id and a peer id so that a live-data invoker can apply one consumer or peer
 * change to RoomStore state. Kind picks the change: pause, set ids, add, resume or remove. The
 * value passed in must be of the model type that kind expects.
 */
package app.room.callbacks;

import live.videosdk.rtc.android.lib.lv.RoomStore;
import live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData;
import live.videosdk.rtc.android.lib.model.Consumers;
import live.videosdk.rtc.android.lib.model.Peers;
import live.videosdk.rtc.android.lib.model.RoomInfo;

public final class RoomPeerAction implements SupplierMutableLiveData.Invoker {
    public final int kind;
    public final String peerId;
    public final String roomId;

    /**
     * Kinds 0 and 3 need Consumers, kind 1 needs RoomInfo, and kind 2 and any other value need
     * Peers. For example, kind 4 removes a peer consumer.
     */
    @Override // live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData.Invoker
    public final void invokeAction(Object value) {
        switch (this.kind) {
            case 0:
                RoomStore.pauseConsumer(this.roomId, this.peerId, (Consumers) value);
                return;
            case 1:
                RoomStore.setRoomAndPeerIds(this.roomId, this.peerId, (RoomInfo) value);
                return;
            case 2:
                RoomStore.addPeerConsumer(this.roomId, this.peerId, (Peers) value);
                return;
            case 3:
                RoomStore.resumeConsumer(this.roomId, this.peerId, (Consumers) value);
                return;
            default:
                RoomStore.removePeerConsumer(this.roomId, this.peerId, (Peers) value);
                return;
        }
    }

    /**
     * The argument order is roomId and then peerId, the same order in which every RoomStore call
     * receives them.
     */
    public RoomPeerAction(String roomId, String peerId, int kind) {
        this.kind = kind;
        this.roomId = roomId;
        this.peerId = peerId;
    }
}
