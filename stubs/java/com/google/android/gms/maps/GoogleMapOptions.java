// Stand-in for Play services' GoogleMapOptions: the settings a map starts with. Flags are bytes:
// -1 unset, 0 off, 1 on.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Unlike Play services' GoogleMapOptions, which is parcelable and set through chained setters that
 * take booleans, this takes every setting as a raw value in one constructor and cannot be
 * parcelled.
 */
public final class GoogleMapOptions {
  public final byte zOrderOnTop, useViewLifecycle, zoomControls, compass, scrollGestures, zoomGestures,
      tiltGestures, rotateGestures, liteMode, mapToolbar, ambientEnabled, scrollGesturesDuringRotateOrZoom;
  public final int mapType, mapColorScheme;
  public final CameraPosition camera;
  public final Float minZoom, maxZoom;
  public final LatLngBounds latLngBoundsForCameraTarget;
  public final Integer backgroundColor;
  public final String mapId;

  public GoogleMapOptions(byte zOrderOnTop, byte useViewLifecycle, int mapType, CameraPosition camera, byte zoomControls,
      byte compass, byte scrollGestures, byte zoomGestures, byte tiltGestures, byte rotateGestures, byte liteMode,
      byte mapToolbar, byte ambientEnabled, Float minZoom, Float maxZoom, LatLngBounds latLngBoundsForCameraTarget,
      byte scrollGesturesDuringRotateOrZoom, Integer backgroundColor, String mapId, int mapColorScheme) {
    this.zOrderOnTop = zOrderOnTop;
    this.useViewLifecycle = useViewLifecycle;
    this.mapType = mapType;
    this.camera = camera;
    this.zoomControls = zoomControls;
    this.compass = compass;
    this.scrollGestures = scrollGestures;
    this.zoomGestures = zoomGestures;
    this.tiltGestures = tiltGestures;
    this.rotateGestures = rotateGestures;
    this.liteMode = liteMode;
    this.mapToolbar = mapToolbar;
    this.ambientEnabled = ambientEnabled;
    this.minZoom = minZoom;
    this.maxZoom = maxZoom;
    this.latLngBoundsForCameraTarget = latLngBoundsForCameraTarget;
    this.scrollGesturesDuringRotateOrZoom = scrollGesturesDuringRotateOrZoom;
    this.backgroundColor = backgroundColor;
    this.mapId = mapId;
    this.mapColorScheme = mapColorScheme;
  }
}
