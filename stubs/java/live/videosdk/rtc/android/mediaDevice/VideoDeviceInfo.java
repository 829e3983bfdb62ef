// Stand-in for the SDK's VideoDeviceInfo: a camera.
package live.videosdk.rtc.android.mediaDevice;

public class VideoDeviceInfo extends DeviceInfo {
  public VideoDeviceInfo(String label, String deviceId, FacingMode facingMode) { super(label, "video", deviceId, facingMode); }
}
