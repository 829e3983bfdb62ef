/*
 * Holds a long value and a boolean and writes them into a Parcel as fields 2 and 6, between
 * beginVariableData and finishVariableData. CREATOR hands reading to the ParcelCreator of kind 11.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A configuration value (field 2) and whether it is asserted (field 6).
 */
public final class ConfigHolder extends AbstractParcelable {
    public final long value;
    public final boolean asserted;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ConfigHolder> CREATOR = (Parcelable.Creator) new ParcelCreator(11);

    public ConfigHolder(long value, boolean asserted) {
        this.value = value;
        this.asserted = asserted;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeLong(parcel, 2, value);
        // Fields 3 to 5 are never written, so the flag follows the value directly, under field 6.
        CommonHelpers.writeBoolean(parcel, 6, asserted);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
