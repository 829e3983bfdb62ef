// Stand-in for WebRTC's CameraEnumerator: lists the device's cameras and their facing.
package org.webrtc;

public interface CameraEnumerator {
  String[] getDeviceNames();

  boolean isFrontFacing(String deviceName);

  boolean isBackFacing(String deviceName);
}
