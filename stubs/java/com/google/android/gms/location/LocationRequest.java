// Stand-in for Play services' LocationRequest: how often and how precisely locations are wanted.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

public final class LocationRequest implements Parcelable {
  public static final int PRIORITY_HIGH_ACCURACY = 100, PRIORITY_BALANCED_POWER_ACCURACY = 102,
      PRIORITY_LOW_POWER = 104, PRIORITY_PASSIVE = 105;

  public final int priority, maxUpdates, granularity, throttleBehavior;
  public final long intervalMillis, minUpdateIntervalMillis, maxUpdateDelayMillis, durationMillis, maxUpdateAgeMillis,
      expireAtMillis;
  public final float minUpdateDistanceMeters;
  public final boolean waitForAccurateLocation, bypass;
  public final WorkSource workSource;
  /** The client the request is made for, as the caller's parcel gave it. */
  public final Object impersonation;

  /**
   * Every value is stored as given, with no checks, whereas the Play services builder rejects a
   * negative interval or an unknown priority.
   */
  public LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis, long maxUpdateDelayMillis,
      long durationMillis, long maxUpdateAgeMillis, int maxUpdates, float minUpdateDistanceMeters,
      boolean waitForAccurateLocation, long expireAtMillis, int granularity, int throttleBehavior, boolean bypass,
      WorkSource workSource, Object impersonation) {
    this.priority = priority;
    this.intervalMillis = intervalMillis;
    this.minUpdateIntervalMillis = minUpdateIntervalMillis;
    this.maxUpdateDelayMillis = maxUpdateDelayMillis;
    this.durationMillis = durationMillis;
    this.maxUpdateAgeMillis = maxUpdateAgeMillis;
    this.maxUpdates = maxUpdates;
    this.minUpdateDistanceMeters = minUpdateDistanceMeters;
    this.waitForAccurateLocation = waitForAccurateLocation;
    this.expireAtMillis = expireAtMillis;
    this.granularity = granularity;
    this.throttleBehavior = throttleBehavior;
    this.bypass = bypass;
    this.workSource = workSource;
    this.impersonation = impersonation;
  }

  public static final Creator<LocationRequest> CREATOR = new Creator<LocationRequest>() {
    @Override
    public LocationRequest createFromParcel(Parcel in) {
      return new LocationRequest(in.readInt(), in.readLong(), in.readLong(), in.readLong(), in.readLong(), in.readLong(),
          in.readInt(), in.readFloat(), in.readBoolean(), in.readLong(), in.readInt(), in.readInt(), in.readBoolean(),
          in.readTypedObject(WorkSource.CREATOR), in.readValue(LocationRequest.class.getClassLoader()));
    }

    @Override
    public LocationRequest[] newArray(int size) { return new LocationRequest[size]; }
  };

  /** Writes every field; the client goes as a parcel value, so it must be one Parcel can hold. */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The fields go out in constructor order as bare values, with the client as a Parcel value,
    // unlike the tagged safe-parcel fields Play services writes, so a parcel from one cannot be
    // read by the other.
    out.writeInt(priority);
    for (long l : new long[] {intervalMillis, minUpdateIntervalMillis, maxUpdateDelayMillis, durationMillis, maxUpdateAgeMillis}) {
      out.writeLong(l);
    }
    out.writeInt(maxUpdates);
    out.writeFloat(minUpdateDistanceMeters);
    out.writeBoolean(waitForAccurateLocation);
    out.writeLong(expireAtMillis);
    out.writeInt(granularity);
    out.writeInt(throttleBehavior);
    out.writeBoolean(bypass);
    out.writeTypedObject(workSource, flags);
    out.writeValue(impersonation);
  }

  @Override
  public int describeContents() { return 0; }
}
