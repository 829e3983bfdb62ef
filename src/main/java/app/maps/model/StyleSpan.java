/*
 * Describes one pattern item as an int type and a nullable Float length, written into a Parcel as
 * fields 2 and 3 between beginVariableData and finishVariableData. CREATOR reads through
 * ModelParcelCreator kind 1.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * One item of a stroke pattern: its type (field 2) and its length, null for a dot (field 3).
 */
public class StyleSpan extends AbstractParcelable {
    public final int type;
    public final Float length;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<StyleSpan> CREATOR = new ModelParcelCreator(1);

    public StyleSpan(int type, Float length) {
        this.type = type;
        this.length = length;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 2, type);
        // The boxed length goes through writeFloatObject rather than writeFloat, because it may be
        // null.
        CommonHelpers.writeFloatObject(parcel, 3, length);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
