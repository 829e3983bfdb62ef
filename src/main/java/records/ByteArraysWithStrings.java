/*
 * Holds three byte arrays and an array of texts, and writes them to a Parcel as numbered fields:
 * the byte arrays as fields 2, 3 and 4, and the texts as field 5. Writing opens with
 * beginVariableData and closes with finishVariableData. The position returned by the first call is
 * handed to the second once the last field is written.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * Three byte arrays (fields 2 to 4) and texts (field 5).
 */
public final class ByteArraysWithStrings extends AbstractParcelable {
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;
    public final String[] strings;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ByteArraysWithStrings> CREATOR = (Parcelable.Creator) new TypedParcelCreator(13);

    public ByteArraysWithStrings(byte[] first, byte[] second, byte[] third, String[] strings) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.strings = strings;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeByteArray(parcel, 2, first, false);
        CommonHelpers.writeByteArray(parcel, 3, second, false);
        CommonHelpers.writeByteArray(parcel, 4, third, false);
        // A null strings array leaves field 5 out entirely rather than writing an empty array.
        if (strings != null) {
            int field5 = begin(parcel, 5);
            parcel.writeStringArray(strings);
            end(parcel, field5);
        }
        CommonHelpers.finishVariableData(start, parcel);
    }
}
