/*
 * Wraps a single int type and writes it into a Parcel as field 2, between beginVariableData and
 * finishVariableData. No field 1 is written, and CREATOR hands reading to the ParcelCreator of
 * kind 15.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * The kind of imagery a street view may use (field 2).
 */
public final class ZoomLevel extends AbstractParcelable {
    public final int type;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ZoomLevel> CREATOR = (Parcelable.Creator) new ParcelCreator(15);

    public ZoomLevel(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 2, type);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
