// Stand-in for Play services' LocationAvailability: whether locations can be had now.
package com.google.android.gms.location;

public final class LocationAvailability {
  /** Below 1000 means available. */
  public final int locationStatus;
  public final int cellStatus, wifiStatus;
  public final long elapsedRealtimeNs;
  /** The per-provider details, as the caller's parcel gave them. */
  public final Object[] batchedStatus;

  public LocationAvailability(int locationStatus, int cellStatus, int wifiStatus, long elapsedRealtimeNs, Object[] batchedStatus) {
    this.locationStatus = locationStatus;
    this.cellStatus = cellStatus;
    this.wifiStatus = wifiStatus;
    this.elapsedRealtimeNs = elapsedRealtimeNs;
    this.batchedStatus = batchedStatus;
  }
}
