// Stand-in for the SDK's Info: what a room member shows of itself.
package live.videosdk.rtc.android.lib.model;

public abstract class Info {
  public abstract String getId();

  public abstract String getDisplayName();

  public abstract DeviceInfo getDevice();
}
