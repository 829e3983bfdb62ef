// Stand-in for the SDK's file-download callback (named by its binary name): hands a fetched file,
// or why it failed, to the caller's listener.
package live.videosdk.rtc.android.lib;

import java.io.IOException;
import live.videosdk.rtc.android.listeners.TaskCompletionListener;
import okhttp3.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class TemporaryFile$1 {
  public static void postResult(TaskCompletionListener listener, String base64) { listener.onComplete(base64); }

  public static void postException(TaskCompletionListener listener, Exception e) { listener.onError(e.getMessage()); }

  public static void postIOException(TaskCompletionListener listener, IOException e) { listener.onError(e.getMessage()); }

  public static void postResponse(TaskCompletionListener listener, Response response) {
    listener.onError("fetch failed: HTTP " + response.code());
  }
}
