/*
 * Holds an update to a location request and writes its nine values into a Parcel as fields 1 to 9,
 * in constructor order, between beginVariableData and finishVariableData. The work source is
 * written as a nested parcelable with the caller's flags, and CREATOR hands reading to the
 * ParcelCreator of kind 6.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * An update to a location request, fields 1 to 9: interval, a flag, the work source, collection
 * name, entries, a second flag, access key, project id and retry option.
 */
public final class LocationRequestUpdate extends AbstractParcelable {
    public final long interval;
    public final boolean alwaysFalse;
    public final WorkSource workSource;
    public final String collectionName;
    public final int[] entries;
    public final boolean intValue;
    public final String accessKey;
    public final long projectId;
    public final String retryOption;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationRequestUpdate> CREATOR = (Parcelable.Creator) new ParcelCreator(6);

    public LocationRequestUpdate(long interval, boolean alwaysFalse, WorkSource workSource, String collectionName, int[] entries, boolean intValue, String accessKey, long projectId, String retryOption) {
        this.interval = interval;
        this.alwaysFalse = alwaysFalse;
        this.workSource = workSource;
        this.collectionName = collectionName;
        // The int array is kept by reference, not copied, so changes the caller makes to it later
        // are written as well.
        this.entries = entries;
        this.intValue = intValue;
        this.accessKey = accessKey;
        this.projectId = projectId;
        this.retryOption = retryOption;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeLong(parcel, 1, interval);
        CommonHelpers.writeBoolean(parcel, 2, alwaysFalse);
        CommonHelpers.writeParcelable(parcel, 3, workSource, flags, false);
        CommonHelpers.writeString(parcel, 4, collectionName, false);
        // A null entries array writes nothing for field 5, so a reader finds it absent. Otherwise
        // the position returned by begin must reach end after writeIntArray has put down the
        // array's length and then each value.
        if (entries != null) {
            int field5 = begin(parcel, 5);
            parcel.writeIntArray(entries);
            end(parcel, field5);
        }
        CommonHelpers.writeBoolean(parcel, 6, intValue);
        CommonHelpers.writeString(parcel, 7, accessKey, false);
        CommonHelpers.writeLong(parcel, 8, projectId);
        CommonHelpers.writeString(parcel, 9, retryOption, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
