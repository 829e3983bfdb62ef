// Stand-in for the SDK's request context (named RequestContext by its callers): the body of a
// signalling request being built.
package requests;

import org.json.JSONObject;

public class RequestContext {
  public final JSONObject request = new JSONObject();
}
