// Stand-in for the SDK's MicRequestListener: the answer to a request to turn the mic on.
package live.videosdk.rtc.android.listeners;

public interface MicRequestListener {
  void accept();

  void reject();
}
