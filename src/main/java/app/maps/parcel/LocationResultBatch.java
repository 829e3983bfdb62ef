/*
 * Holds a list of IntervalSettings and an int and writes them into a Parcel as fields 1 and 2,
 * between beginVariableData and finishVariableData. CREATOR hands reading to the ParcelCreator of
 * kind 4.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A batch of interval settings (field 1) with a flag value (field 2).
 */
public final class LocationResultBatch extends AbstractParcelable {
    public final List<IntervalSettings> intervals;
    public final int alwaysTrue;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationResultBatch> CREATOR = (Parcelable.Creator) new ParcelCreator(4);

    /**
     * The list is kept by reference, so later changes to it show up in what is written.
     */
    public LocationResultBatch(List<IntervalSettings> intervals, int alwaysTrue) {
        this.intervals = intervals;
        this.alwaysTrue = alwaysTrue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeTypedList(parcel, 1, intervals, false);
        CommonHelpers.writeInt(parcel, 2, alwaysTrue);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
