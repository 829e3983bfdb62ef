/*
 * Stateless two-argument function that casts its inputs to a request context and a string and
 * returns the result of RoomClient.applyRequestContext.
 */
package live.videosdk.rtc.android.lib;

import kotlin.jvm.functions.Function2;

import requests.RequestContext;

public final class PeerFunction implements Function2 {

    @Override
    public final Object invoke(Object context, Object value) {
        return RoomClient.applyRequestContext((RequestContext) context, (String) value);
    }
}
