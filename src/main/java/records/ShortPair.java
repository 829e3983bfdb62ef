/*
 * Carries an int id and two shorts. The id is written with writeInt as field 1, and each short is
 * written as a 4-byte int under its own field header.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * An int (field 1) and two shorts (fields 2 and 3), the shorts stored as 4-byte ints.
 */
public final class ShortPair extends AbstractParcelable {
    public final int id;
    public final short first;
    public final short second;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ShortPair> CREATOR = (Parcelable.Creator) new TypedParcelCreator(7);

    public ShortPair(int id, short first, short second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 1, id);
        // The shorts are written by hand. header opens field 2, then field 3, with 4, the byte
        // count of the int that Parcel.writeInt writes next. writeInt widens the short with its
        // sign, so (short) -2 is written as the int -2.
        header(parcel, 2, 4);
        parcel.writeInt(first);
        header(parcel, 3, 4);
        parcel.writeInt(second);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
