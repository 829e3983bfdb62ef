package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;
import location.parcel.TypedParcelCreator;

/**
 * A record of fields 1 to 8: type, id, raw bytes and four nested parts, then an extra text.
 */
public final class CompositeRecord extends AbstractParcelable {
    public final String type;
    public final String id;
    public final byte[] data;
    public final ByteArraysWithStrings byteArraysWithStrings;
    public final FiveByteArrays fiveByteArrays;
    public final IdNameCount idNameCount;
    public final CompositeDescriptor compositeDescriptor;
    public final String extra;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CompositeRecord> CREATOR = (Parcelable.Creator) new TypedParcelCreator(5);

    public CompositeRecord(String type, String id, byte[] data, ByteArraysWithStrings byteArraysWithStrings, FiveByteArrays fiveByteArrays, IdNameCount idNameCount, CompositeDescriptor compositeDescriptor, String extra) {
        this.type = type;
        this.id = id;
        this.data = data;
        this.byteArraysWithStrings = byteArraysWithStrings;
        this.fiveByteArrays = fiveByteArrays;
        this.idNameCount = idNameCount;
        this.compositeDescriptor = compositeDescriptor;
        this.extra = extra;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.f1(parcel, 1, type, false);
        g_2.f1(parcel, 2, id, false);
        g_2.U0(parcel, 3, data, false);
        g_2.e1(parcel, 4, byteArraysWithStrings, flags, false);
        g_2.e1(parcel, 5, fiveByteArrays, flags, false);
        g_2.e1(parcel, 6, idNameCount, flags, false);
        g_2.e1(parcel, 7, compositeDescriptor, flags, false);
        g_2.f1(parcel, 8, extra, false);
        g_2.t1(start, parcel);
    }
}
