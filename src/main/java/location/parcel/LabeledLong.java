package location.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * A label (field 1), an int (2) and a long (3, -1 when absent).
 */
public final class LabeledLong extends AbstractParcelable {
    public final String label;
    public final int kind;
    public final long value;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LabeledLong> CREATOR = (Parcelable.Creator) new TypedParcelCreator(1);

    public LabeledLong(String label, int kind, long value) {
        this.label = label;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.f1(parcel, 1, label, false);
        g_2.Z0(parcel, 2, kind);
        g_2.c1(parcel, 3, value);
        g_2.t1(start, parcel);
    }
}
