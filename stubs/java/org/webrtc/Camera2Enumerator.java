// Stand-in for WebRTC's Camera2Enumerator: the cameras that the CameraManager reports.
package org.webrtc;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public class Camera2Enumerator implements CameraEnumerator {
  private final CameraManager manager;

  public Camera2Enumerator(Context context) {
    manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
  }

  /** True when the device has a CameraManager that lists at least one camera. */
  public static boolean isSupported(Context context) {
    // Any listed camera passes here, while WebRTC also answers false when a camera's hardware
    // level is LEGACY.
    try {
      return new Camera2Enumerator(context).getDeviceNames().length > 0;
    } catch (RuntimeException e) {
      return false;
    }
  }

  @Override
  public String[] getDeviceNames() {
    try {
      return manager == null ? new String[0] : manager.getCameraIdList();
    } catch (Exception e) {
      return new String[0];
    }
  }

  private Integer facing(String deviceName) {
    try {
      return manager.getCameraCharacteristics(deviceName).get(CameraCharacteristics.LENS_FACING);
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public boolean isFrontFacing(String deviceName) {
    Integer f = facing(deviceName);
    return f != null && f == CameraCharacteristics.LENS_FACING_FRONT;
  }

  @Override
  public boolean isBackFacing(String deviceName) {
    Integer f = facing(deviceName);
    return f != null && f == CameraCharacteristics.LENS_FACING_BACK;
  }
}
