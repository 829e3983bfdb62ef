/*
 * Binds an owner, a name and JSON data so that they can serve either as a request generator or as
 * an RxJava observable source.
 */
package live.videosdk.rtc.android.lib;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONObject;

public final class ProtooSubscription implements Protoo.RequestGenerator, ObservableOnSubscribe {

    /**
     * request casts this to RoomClient and subscribe casts it to Protoo, so a caller may only
     * invoke the method that matches the owner's actual type.
     */
    public final Object owner;
    public final String name;
    public final JSONObject data;

    public ProtooSubscription(JSONObject jsonObject, String str, Object obj) {
        this.owner = obj;
        this.name = str;
        this.data = jsonObject;
    }

    @Override
    public final void request(JSONObject request) {
        RoomClient.fillProtooRequest((RoomClient) this.owner, this.name, this.data, request);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Protoo.subscribeRequest((Protoo) this.owner, this.name, this.data, emitter);
    }
}
