// Stand-in for the SDK's Me: the local member, with the state of its mic, camera and screen share.
package live.videosdk.rtc.android.lib.model;

public class Me extends Info {
  public String id = "", displayName = "";
  public final DeviceInfo device = DeviceInfo.androidDevice();
  public boolean joined, micEnabled, webcamEnabled, shareEnabled, micInProgress, webcamInProgress, shareInProgress;

  @Override
  public String getId() { return id; }

  @Override
  public String getDisplayName() { return displayName; }

  @Override
  public DeviceInfo getDevice() { return device; }
}
