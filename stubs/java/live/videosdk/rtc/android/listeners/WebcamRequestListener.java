// Stand-in for the SDK's WebcamRequestListener: the answer to a request to turn the webcam on.
package live.videosdk.rtc.android.listeners;

public interface WebcamRequestListener {
  void accept();

  void reject();
}
