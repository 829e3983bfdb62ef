// Stand-in for Play services' LatLng: a point on the map. Latitude is clamped to [-90, 90] and
// longitude wrapped into [-180, 180).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements Parcelable {
  public final double latitude, longitude;

  public LatLng(double latitude, double longitude) {
    this.longitude = -180.0 <= longitude && longitude < 180.0 ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
  }

  public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
    @Override
    public LatLng createFromParcel(Parcel in) { return new LatLng(in.readDouble(), in.readDouble()); }

    @Override
    public LatLng[] newArray(int size) { return new LatLng[size]; }
  };

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The two doubles are written bare, not in the tagged safe-parcel layout Play services uses.
    out.writeDouble(latitude);
    out.writeDouble(longitude);
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public boolean equals(Object o) {
    return o instanceof LatLng && Double.doubleToLongBits(latitude) == Double.doubleToLongBits(((LatLng) o).latitude)
        && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(((LatLng) o).longitude);
  }

  @Override
  public int hashCode() { return Double.hashCode(latitude) * 31 + Double.hashCode(longitude); }

  @Override
  public String toString() { return "lat/lng: (" + latitude + "," + longitude + ")"; }
}
