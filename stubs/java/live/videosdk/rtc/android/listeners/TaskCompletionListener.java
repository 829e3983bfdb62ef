// Stand-in for the SDK's TaskCompletionListener: the result or the error of a task.
package live.videosdk.rtc.android.listeners;

public interface TaskCompletionListener<T, E> {
  void onComplete(T result);

  void onError(E error);
}
