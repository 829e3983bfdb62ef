package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;
import location.parcel.TypedParcelCreator;

/**
 * An id (field 2), a name (3) and a count (4).
 */
public final class IdNameCount extends AbstractParcelable {
    public final int id;
    public final String name;
    public final int count;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<IdNameCount> CREATOR = (Parcelable.Creator) new TypedParcelCreator(14);

    public IdNameCount(int id, String name, int count) {
        this.id = id;
        this.name = name;
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.Z0(parcel, 2, id);
        g_2.f1(parcel, 3, name, false);
        g_2.Z0(parcel, 4, count);
        g_2.t1(start, parcel);
    }
}
