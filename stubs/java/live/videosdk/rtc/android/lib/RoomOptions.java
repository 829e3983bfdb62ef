// Stand-in for the SDK's RoomOptions: what a RoomClient sends and receives.
package live.videosdk.rtc.android.lib;

public class RoomOptions {
  private boolean produce, consume, micEnabled, webcamEnabled, multiStream;
  private String preferredProtocol = "UDP_OVER_TCP";

  public void setProduce(boolean produce) { this.produce = produce; }

  public void setConsume(boolean consume) { this.consume = consume; }

  public void setMicEnabled(boolean micEnabled) { this.micEnabled = micEnabled; }

  public void setWebcamEnabled(boolean webcamEnabled) { this.webcamEnabled = webcamEnabled; }

  public void setMultiStream(boolean multiStream) { this.multiStream = multiStream; }

  public void setPreferredProtocol(String preferredProtocol) { this.preferredProtocol = preferredProtocol; }

  public boolean isProduce() { return produce; }

  public boolean isConsume() { return consume; }

  public boolean isMicEnabled() { return micEnabled; }

  public boolean isWebcamEnabled() { return webcamEnabled; }

  public boolean isMultiStream() { return multiStream; }

  public String getPreferredProtocol() { return preferredProtocol; }
}
