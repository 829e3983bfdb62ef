/*
 * Groups StyleLabel entries with a LatLng position and a name and writes them into a Parcel
 * between beginVariableData and finishVariableData. CREATOR reads through ModelParcelCreator kind
 * 9.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * Labels (field 2) placed at a position (field 3) under a name (field 4).
 */
public final class StyleGroup extends AbstractParcelable {
    public final StyleLabel[] labels;
    public final LatLng position;
    public final String name;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<StyleGroup> CREATOR = new ModelParcelCreator(9);

    public StyleGroup(StyleLabel[] labels, LatLng position, String name) {
        this.labels = labels;
        this.position = position;
        this.name = name;
    }

    /** The labels go as a typed array: its length, then each one. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        // A null labels array writes no field 2 at all, so a reader finds the field absent rather
        // than empty. The position returned by begin must be passed to end once the typed array
        // has been written.
        if (labels != null) {
            int from = begin(parcel, 2);
            parcel.writeTypedArray(labels, flags);
            end(parcel, from);
        }
        CommonHelpers.writeParcelable(parcel, 3, position, flags, false);
        CommonHelpers.writeString(parcel, 4, name, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
