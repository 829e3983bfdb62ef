/*
 * Carries five byte arrays and writes them as fields 2 to 6 in constructor order, wrapped by
 * beginVariableData and finishVariableData.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * Five byte arrays, fields 2 to 6.
 */
public final class FiveByteArrays extends AbstractParcelable {
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final byte[] fourth;
    public final byte[] fifth;
    /**
     * CREATOR is the Parcelable.Creator that Android looks up by this name when rebuilding the
     * object from a Parcel.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<FiveByteArrays> CREATOR = (Parcelable.Creator) new TypedParcelCreator(12);

    public FiveByteArrays(byte[] first, byte[] second, byte[] third, byte[] fourth, byte[] fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Numbering starts at 2: first goes out as field 2 and fifth as field 6, and no field 1 is
        // written.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeByteArray(parcel, 2, first, false);
        CommonHelpers.writeByteArray(parcel, 3, second, false);
        CommonHelpers.writeByteArray(parcel, 4, third, false);
        CommonHelpers.writeByteArray(parcel, 5, fourth, false);
        CommonHelpers.writeByteArray(parcel, 6, fifth, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
