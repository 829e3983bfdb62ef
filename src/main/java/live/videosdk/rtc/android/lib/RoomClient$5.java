/*
 * Listens for events on a RoomClient's receive transport. On connect, it records a telemetry trace
 * and sends a connectWebRtcTransport request over the room's protoo channel, tracking the
 * subscription in the client's composite disposable. On a connection-state change, it logs and
 * traces the new state. Static helpers build the request body from the transport id and DTLS
 * parameters, and log the request's outcome, rethrowing any error unchecked.
 */
package live.videosdk.rtc.android.lib;

import util.StringFormatter;
import io.github.crow_misia.mediasoup.RecvTransport;
import io.github.crow_misia.mediasoup.Transport;
import io.opentelemetry.api.trace.StatusCode;
import io.opentelemetry.sdk.TaggedLogger;

import logging.Logger;

import org.json.JSONObject;

class RoomClient$5 implements RecvTransport.Listener {
    /**
     * Owning client whose closed flag, telemetry, protoo channel and disposables the callbacks
     * read.
     */
    final RoomClient roomClient;
    private String listenerTAG;

    public RoomClient$5(RoomClient roomClient) {
        this.roomClient = roomClient;
        this.listenerTAG = "RoomClient_RecvTrans";
    }

    /**
     * The DTLS string is turned into an object by JsonUtils.toJsonObject before it is stored under
     * "dtlsParameters".
     */
    public static void putConnectParams(Transport transport, String str, JSONObject jsonObject) {
        fillConnectParams(transport, str, jsonObject);
    }

    /**
     * Wraps the checked-throwing logger so it can run where no checked exception may escape.
     */
    public static void handleConnectFailure(RoomClient$5 roomClient5, Throwable th) {
        try {
            roomClient5.logConnectFailure(th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void handleConnectResponse(RoomClient$5 roomClient5, String str) {
        try {
            roomClient5.logConnectSuccess(str);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void fillConnectParams(Transport transport, String str, JSONObject jSONObject) {
        JsonUtils.jsonPut(jSONObject, "transportId", transport.getId());
        JsonUtils.jsonPut(jSONObject, "dtlsParameters", JsonUtils.toJsonObject(str));
    }

    private void logConnectSuccess(String str) throws Exception {
        Logger.debug(StringFormatter.concat("connectWebRtcTransport res: ", str));
    }

    private void logConnectFailure(Throwable th) throws Exception {
        roomClient.logError("connectWebRtcTransport for mRecvTransport failed", th);
    }

    @Override
    public void onConnect(Transport transport, String str) {
        // Once the room is closed, no request is sent, so a late event cannot start a connection.
        if (roomClient.mClosed) {
            return;
        }
        Logger.debug("onConnect()");
        // A telemetry error is only logged, so the connect request below is still sent.
        try {
            if (!(roomClient.videoSDKTelemetry == null)) {
                roomClient.videoSDKTelemetry.traceAutoComplete("this._recvTransport `connect` Event : Receive Transport is about to establish the ICE+DTLS connection", null, null, StatusCode.OK, "SUCCESS");
            }
        } catch (Exception e) {
            Object[] objArr = new Object[1];
            TaggedLogger c = Logger.tag("VideoSDK");
            objArr[0] = e.getMessage();
            c.getClass();
            TaggedLogger.error(objArr);
        }
        // Adding the subscription to the composite disposable lets it be disposed together with
        // the client's other subscriptions.
        roomClient.mCompositeDisposable.add(roomClient.mProtoo.request("connectWebRtcTransport", new TransportStringRequest(transport, str, 1)).subscribe(new ResultConsumer(this, 0), new ResultConsumer(this, 1)));
    }

    @Override
    public void onConnectionStateChange(Transport transport, String str) {
        Logger.debug(StringFormatter.concat("onConnectionStateChange: ", str));
        try {
            if (!(roomClient.videoSDKTelemetry == null)) {
                roomClient.videoSDKTelemetry.traceAutoComplete("_recvTransport Event connectionStateChange " + str, null, null, StatusCode.OK, "SUCCESS");
            }
        } catch (Exception e) {
            Object[] objArr = new Object[1];
            TaggedLogger c = Logger.tag("VideoSDK");
            objArr[0] = e.getMessage();
            c.getClass();
            TaggedLogger.error(objArr);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the return type lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
