/*
 * Pairs a name with a float value and writes them into a Parcel as fields 2 and 3, between
 * beginVariableData and finishVariableData. No field 1 is written. StyleGroup writes arrays of
 * these as its field 2, and CREATOR reads through ModelParcelCreator kind 8.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A named value inside a StyleGroup: the name (field 2) and a float value (field 3).
 */
public final class StyleLabel extends AbstractParcelable {
    public final String name;
    public final float value;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<StyleLabel> CREATOR = new ModelParcelCreator(8);

    public StyleLabel(String name, float value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeString(parcel, 2, name, false);
        CommonHelpers.writeFloat(parcel, 3, value);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
