// Stand-in for Play services' CameraPosition: where the map camera looks (target, zoom, tilt, bearing).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public final class CameraPosition implements Parcelable {
  public final LatLng target;
  public final float zoom, tilt, bearing;

  /**
   * All four values are kept as given, whereas Play services rejects a null target or a tilt
   * outside 0 to 90 and wraps the bearing into [0, 360).
   */
  public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
  }

  public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
    @Override
    public CameraPosition createFromParcel(Parcel in) {
      return new CameraPosition(in.readTypedObject(LatLng.CREATOR), in.readFloat(), in.readFloat(), in.readFloat());
    }

    @Override
    public CameraPosition[] newArray(int size) { return new CameraPosition[size]; }
  };

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeTypedObject(target, flags);
    out.writeFloat(zoom);
    out.writeFloat(tilt);
    out.writeFloat(bearing);
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CameraPosition)) return false;
    CameraPosition c = (CameraPosition) o;
    return Objects.equals(target, c.target) && zoom == c.zoom && tilt == c.tilt && bearing == c.bearing;
  }

  @Override
  public int hashCode() { return Objects.hash(target, zoom, tilt, bearing); }
}
