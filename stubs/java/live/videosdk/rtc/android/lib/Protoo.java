// Stand-in for the SDK's Protoo: the signalling channel to the room server. Here the server is in
// memory (RoomClient's rooms), so a request is built and answered at once with an empty object.
package live.videosdk.rtc.android.lib;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import org.json.JSONObject;

public class Protoo {
  /** Fills the body of a request. */
  public interface RequestGenerator {
    void request(JSONObject request);
  }

  @SuppressWarnings("unchecked")
  public Observable<String> request(String method, RequestGenerator generator) {
    JSONObject request = new JSONObject();
    generator.request(request);
    return Observable.create(new ProtooSubscription(request, method, this));
  }

  public static void subscribeRequest(Protoo protoo, String method, JSONObject data, ObservableEmitter<String> emitter) {
    emitter.onNext("{}");
    emitter.onComplete();
  }
}
