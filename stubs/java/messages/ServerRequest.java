// Stand-in for the signalling library's server request message (named ServerRequest by its
// callers): a request the room server sends to a peer.
package messages;

import org.json.JSONObject;

public class ServerRequest {
  public final long id;
  public final String method;
  public final JSONObject data;

  public ServerRequest(long id, String method, JSONObject data) {
    this.id = id;
    this.method = method;
    this.data = data;
  }
}
