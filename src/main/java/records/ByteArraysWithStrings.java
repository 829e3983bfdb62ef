package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;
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
        int start = g_2.m1(20293, parcel);
        g_2.U0(parcel, 2, first, false);
        g_2.U0(parcel, 3, second, false);
        g_2.U0(parcel, 4, third, false);
        if (strings != null) {
            int field5 = begin(parcel, 5);
            parcel.writeStringArray(strings);
            end(parcel, field5);
        }
        g_2.t1(start, parcel);
    }
}
