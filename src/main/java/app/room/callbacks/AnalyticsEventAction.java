/*
 * Bundles one object and two ints so that one instance can act either as a RoomStore update on a
 * Consumers value or as a Media3 listener event that reports a surface size. invokeAction chooses
 * the RoomStore setter by kind and treats eventTime as a String id. invoke treats the same field
 * as an AnalyticsListener.EventTime, so the caller must pass the type that matches the interface
 * it will use.
 */
package app.room.callbacks;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import live.videosdk.rtc.android.lib.lv.RoomStore;
import live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData;
import live.videosdk.rtc.android.lib.model.Consumers;

public final class AnalyticsEventAction implements SupplierMutableLiveData.Invoker, ListenerSet.Event {
    public final int kind;
    public final int periodIndex;
    /**
     * Holds a String id for invokeAction or an AnalyticsListener.EventTime for invoke; a wrong
     * type throws ClassCastException at the cast.
     */
    public final Object eventTime;
    public final int windowIndex;

    /**
     * Kind 0 sets the consumer layers and any other kind sets the preferred layers. Both calls
     * pass windowIndex and then periodIndex, in that order.
     */
    @Override // live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData.Invoker
    public final void invokeAction(Object value) {
        switch (this.kind) {
            case 0:
                RoomStore.setConsumerLayers((String) this.eventTime, this.windowIndex, this.periodIndex, (Consumers) value);
                return;
            default:
                RoomStore.setConsumerPreferredLayers((String) this.eventTime, this.windowIndex, this.periodIndex, (Consumers) value);
                return;
        }
    }

    /**
     * Ignores kind, and passes windowIndex and periodIndex as the width and height arguments of
     * onSurfaceSizeChanged.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onSurfaceSizeChanged((AnalyticsListener.EventTime) this.eventTime, this.windowIndex, this.periodIndex);
    }

    public AnalyticsEventAction(Object eventTime, int windowIndex, int periodIndex, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.periodIndex = periodIndex;
    }
}
