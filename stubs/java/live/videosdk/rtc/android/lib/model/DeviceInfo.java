// Stand-in for the SDK's member DeviceInfo: the flag, name and version of a member's device.
package live.videosdk.rtc.android.lib.model;

import android.os.Build;

public class DeviceInfo {
  private String flag, name, version;

  public static DeviceInfo unknownDevice() { return new DeviceInfo().setFlag("unknown").setName("unknown").setVersion("unknown"); }

  /** This device: flag "android", its model and its Android release. */
  public static DeviceInfo androidDevice() {
    return new DeviceInfo().setFlag("android").setName(Build.MODEL).setVersion(Build.VERSION.RELEASE);
  }

  public DeviceInfo setFlag(String flag) {
    this.flag = flag;
    return this;
  }

  public DeviceInfo setName(String name) {
    this.name = name;
    return this;
  }

  public DeviceInfo setVersion(String version) {
    this.version = version;
    return this;
  }

  public String getFlag() { return flag; }

  public String getName() { return name; }

  public String getVersion() { return version; }
}
