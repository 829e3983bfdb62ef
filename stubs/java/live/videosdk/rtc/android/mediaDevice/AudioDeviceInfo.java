// Stand-in for the SDK's AudioDeviceInfo: an audio route.
package live.videosdk.rtc.android.mediaDevice;

public class AudioDeviceInfo extends DeviceInfo {
  public AudioDeviceInfo(String deviceId, String label) { super(label, "audio", deviceId, null); }
}
