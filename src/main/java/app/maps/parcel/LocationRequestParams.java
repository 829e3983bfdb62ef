/*
 * Holds two ints and two longs and writes them into a Parcel as fields 1 to 4, in constructor
 * order, between beginVariableData and finishVariableData. CREATOR hands reading to the
 * ParcelCreator of kind 3.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * Location request figures: average speed (field 1), signal level (2), a time in nanoseconds (3)
 * and a number of locations (4). A reader that finds none gets 1, 1, -1 and -1.
 */
public final class LocationRequestParams extends AbstractParcelable {
    public final int avgSpeed;
    public final int signalLevel;
    public final long nanoSec;
    public final long numOfLocations;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationRequestParams> CREATOR = (Parcelable.Creator) new ParcelCreator(3);

    public LocationRequestParams(int avgSpeed, int signalLevel, long nanoSec, long numOfLocations) {
        this.avgSpeed = avgSpeed;
        this.signalLevel = signalLevel;
        this.nanoSec = nanoSec;
        this.numOfLocations = numOfLocations;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 1, avgSpeed);
        CommonHelpers.writeInt(parcel, 2, signalLevel);
        // Fields 3 and 4 go through writeLong, so they keep the full 64-bit range, and a value
        // such as -1 is written as it is.
        CommonHelpers.writeLong(parcel, 3, nanoSec);
        CommonHelpers.writeLong(parcel, 4, numOfLocations);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
