// Stand-in for the SDK's file-upload callback (named by its binary name): hands the stored file's
// address, or why it failed, to the caller's listener.
package live.videosdk.rtc.android.lib;

import java.io.IOException;
import live.videosdk.rtc.android.listeners.TaskCompletionListener;
import okhttp3.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class TemporaryFile$2 {
  public static void deliverResult(TaskCompletionListener listener, String url) { listener.onComplete(url); }

  public static void deliverException(TaskCompletionListener listener, Exception e) { listener.onError(e.getMessage()); }

  public static void deliverIOException(TaskCompletionListener listener, IOException e) { listener.onError(e.getMessage()); }

  public static void deliverResponse(TaskCompletionListener listener, Response response) {
    listener.onError("upload failed: HTTP " + response.code());
  }
}
