// Stand-in for WebRTC's Camera1Enumerator: the cameras that android.hardware.Camera reports.
package org.webrtc;

import android.hardware.Camera;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class Camera1Enumerator implements CameraEnumerator {
  @Override
  public String[] getDeviceNames() {
    List<String> names = new ArrayList<>();
    // Device names here are bare camera indices, unlike WebRTC, whose names also give facing and
    // orientation.
    for (int i = 0; i < Camera.getNumberOfCameras(); i++) names.add(String.valueOf(i));
    return names.toArray(new String[0]);
  }

  private static int facing(String deviceName) {
    Camera.CameraInfo info = new Camera.CameraInfo();
    Camera.getCameraInfo(Integer.parseInt(deviceName), info);
    return info.facing;
  }

  @Override
  public boolean isFrontFacing(String deviceName) {
    return facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_FRONT;
  }

  @Override
  public boolean isBackFacing(String deviceName) {
    return facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_BACK;
  }
}
