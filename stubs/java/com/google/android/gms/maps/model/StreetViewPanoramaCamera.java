// Stand-in for Play services' StreetViewPanoramaCamera: zoom, tilt and bearing of a panorama view.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StreetViewPanoramaCamera implements Parcelable {
  public final float zoom, tilt, bearing;

  /**
   * The values are kept as given, whereas Play services rejects a tilt outside -90 to 90 and
   * normalizes zoom and bearing.
   */
  public StreetViewPanoramaCamera(float zoom, float tilt, float bearing) {
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
  }

  public static final Creator<StreetViewPanoramaCamera> CREATOR = new Creator<StreetViewPanoramaCamera>() {
    @Override
    public StreetViewPanoramaCamera createFromParcel(Parcel in) {
      return new StreetViewPanoramaCamera(in.readFloat(), in.readFloat(), in.readFloat());
    }

    @Override
    public StreetViewPanoramaCamera[] newArray(int size) { return new StreetViewPanoramaCamera[size]; }
  };

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeFloat(zoom);
    out.writeFloat(tilt);
    out.writeFloat(bearing);
  }

  @Override
  public int describeContents() { return 0; }
}
