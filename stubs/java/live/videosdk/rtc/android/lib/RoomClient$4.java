// Stand-in for the SDK's send-transport listener of a RoomClient (named by its binary name): the
// bodies of its connect and produce requests.
package live.videosdk.rtc.android.lib;

import io.github.crow_misia.mediasoup.Transport;
import org.json.JSONObject;

class RoomClient$4 {
  /** A produce request: transport, kind, RTP parameters and app data. */
  public static void fillTransportStringsRequest(Transport transport, String kind, String rtpParameters, String appData,
      JSONObject request) {
    JsonUtils.jsonPut(request, "transportId", transport.getId());
    JsonUtils.jsonPut(request, "kind", kind);
    JsonUtils.jsonPut(request, "rtpParameters", JsonUtils.toJsonObject(rtpParameters));
    JsonUtils.jsonPut(request, "appData", JsonUtils.toJsonObject(appData));
  }

  /** A connect request: transport and DTLS parameters. */
  public static void fillTransportStringRequest(Transport transport, String dtlsParameters, JSONObject request) {
    JsonUtils.jsonPut(request, "transportId", transport.getId());
    JsonUtils.jsonPut(request, "dtlsParameters", JsonUtils.toJsonObject(dtlsParameters));
  }
}
