/*
 * Holds four ints and writes them into a Parcel as fields 1 to 4, in constructor order, between
 * beginVariableData and finishVariableData. LocationResultBatch writes lists of these as its field
 * 1, and CREATOR hands reading to the ParcelCreator of kind 5.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * Four int settings of one interval, fields 1 to 4.
 */
public final class IntervalSettings extends AbstractParcelable {
    public final int intervalSettings;
    public final int alwaysFalse;
    public final int distanceLimit;
    public final int totalNumberOfEntry;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<IntervalSettings> CREATOR = (Parcelable.Creator) new ParcelCreator(5);

    /**
     * Arguments map one to one onto fields 1 to 4, so new IntervalSettings(5, 0, 100, 3) writes 5,
     * 0, 100 and 3 in that order.
     */
    public IntervalSettings(int intervalSettings, int alwaysFalse, int distanceLimit, int totalNumberOfEntry) {
        this.intervalSettings = intervalSettings;
        this.alwaysFalse = alwaysFalse;
        this.distanceLimit = distanceLimit;
        this.totalNumberOfEntry = totalNumberOfEntry;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 1, intervalSettings);
        CommonHelpers.writeInt(parcel, 2, alwaysFalse);
        CommonHelpers.writeInt(parcel, 3, distanceLimit);
        CommonHelpers.writeInt(parcel, 4, totalNumberOfEntry);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
