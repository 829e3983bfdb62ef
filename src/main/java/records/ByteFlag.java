/*
 * Carries one flag and one byte array, and writes them as fields 1 and 2 between beginVariableData
 * and finishVariableData.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * A flag (field 1) and bytes (field 2); the constructor takes the bytes first.
 */
public final class ByteFlag extends AbstractParcelable {
    public final boolean flag;
    public final byte[] data;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ByteFlag> CREATOR = (Parcelable.Creator) new TypedParcelCreator(11);

    /**
     * The arguments come bytes first, but the field numbers put the flag first: flag goes out as
     * field 1 and data as field 2.
     */
    public ByteFlag(byte[] data, boolean flag) {
        this.data = data;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeBoolean(parcel, 1, flag);
        CommonHelpers.writeByteArray(parcel, 2, data, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
