// Stand-in for Play services' LatLngBounds: the box between a south-west and a north-east corner.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public final class LatLngBounds implements Parcelable {
  public final LatLng southwest, northeast;

  /**
   * The corners are kept as given, whereas Play services refuses a null corner or a southern
   * latitude above the northern one.
   */
  public LatLngBounds(LatLng southwest, LatLng northeast) {
    this.southwest = southwest;
    this.northeast = northeast;
  }

  public static final Creator<LatLngBounds> CREATOR = new Creator<LatLngBounds>() {
    @Override
    public LatLngBounds createFromParcel(Parcel in) {
      return new LatLngBounds(in.readTypedObject(LatLng.CREATOR), in.readTypedObject(LatLng.CREATOR));
    }

    @Override
    public LatLngBounds[] newArray(int size) { return new LatLngBounds[size]; }
  };

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeTypedObject(southwest, flags);
    out.writeTypedObject(northeast, flags);
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public boolean equals(Object o) {
    return o instanceof LatLngBounds && Objects.equals(southwest, ((LatLngBounds) o).southwest)
        && Objects.equals(northeast, ((LatLngBounds) o).northeast);
  }

  @Override
  public int hashCode() { return Objects.hash(southwest, northeast); }
}
