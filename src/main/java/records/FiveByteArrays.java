package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;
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
        int start = g_2.m1(20293, parcel);
        g_2.U0(parcel, 2, first, false);
        g_2.U0(parcel, 3, second, false);
        g_2.U0(parcel, 4, third, false);
        g_2.U0(parcel, 5, fourth, false);
        g_2.U0(parcel, 6, fifth, false);
        g_2.t1(start, parcel);
    }
}
