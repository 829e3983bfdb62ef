// Stand-in for the SDK's media DeviceInfo: a camera or audio route, with its label, kind
// ("video" or "audio"), id and, for cameras, facing.
package live.videosdk.rtc.android.mediaDevice;

public class DeviceInfo {
  private final String label, kind, deviceId;
  private final FacingMode facingMode;

  public DeviceInfo(String label, String kind, String deviceId, FacingMode facingMode) {
    this.label = label;
    this.kind = kind;
    this.deviceId = deviceId;
    this.facingMode = facingMode;
  }

  public String getLabel() { return label; }

  public String getKind() { return kind; }

  public String getDeviceId() { return deviceId; }

  public FacingMode getFacingMode() { return facingMode; }
}
