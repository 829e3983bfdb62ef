/*
 * Holds two ints and writes them into a Parcel as fields 1 and 2, between beginVariableData and
 * finishVariableData. GeofenceData writes lists of these as its field 1, and CREATOR hands reading
 * to the ParcelCreator of kind 7.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * Two ints, fields 1 and 2.
 */
public final class IntPair extends AbstractParcelable {
    public final int first;
    public final int second;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<IntPair> CREATOR = (Parcelable.Creator) new ParcelCreator(7);

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 1, first);
        CommonHelpers.writeInt(parcel, 2, second);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
