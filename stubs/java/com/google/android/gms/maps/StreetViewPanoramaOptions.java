// Stand-in for Play services' StreetViewPanoramaOptions: the settings a street view starts with.
// Flags are bytes, kept as the caller passes them.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewPanoramaOptions {
  public final StreetViewPanoramaCamera camera;
  public final String panoramaId;
  public final LatLng position;
  public final Integer radius;
  public final byte userNavigation, zoomGestures, panningGestures, streetNames, useViewLifecycle;
  /** The panorama source as the caller's parcel gave it. */
  public final Object source;

  public StreetViewPanoramaOptions(StreetViewPanoramaCamera camera, String panoramaId, LatLng position, Integer radius,
      byte userNavigation, byte zoomGestures, byte panningGestures, byte streetNames, byte useViewLifecycle, Object source) {
    this.camera = camera;
    this.panoramaId = panoramaId;
    this.position = position;
    this.radius = radius;
    this.userNavigation = userNavigation;
    this.zoomGestures = zoomGestures;
    this.panningGestures = panningGestures;
    this.streetNames = streetNames;
    this.useViewLifecycle = useViewLifecycle;
    this.source = source;
  }
}
