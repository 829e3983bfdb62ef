/*
 * Holds a lowest and a highest zoom as floats and writes them into a Parcel as fields 2 and 3,
 * between beginVariableData and finishVariableData. CREATOR hands reading to the ParcelCreator of
 * kind 14.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A zoom range: lowest (field 2) and highest (field 3) zoom.
 */
public final class ZoomRange extends AbstractParcelable {
    public final float min;
    public final float max;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ZoomRange> CREATOR = (Parcelable.Creator) new ParcelCreator(14);

    /**
     * Nothing checks that min is at most max, so a range such as 20 to 2 is stored and written as
     * given.
     */
    public ZoomRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeFloat(parcel, 2, min);
        CommonHelpers.writeFloat(parcel, 3, max);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
