package location.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * A flag (field 1), a name (2) and two counts (3, 4). The constructor takes fields 2, 3, 4, 1.
 */
public final class NamedCountRequest extends AbstractParcelable {
    public final boolean flag;
    public final String name;
    public final int first;
    public final int second;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<NamedCountRequest> CREATOR = (Parcelable.Creator) new TypedParcelCreator(3);

    public NamedCountRequest(String name, int first, int second, boolean flag) {
        this.name = name;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.R0(parcel, 1, flag);
        g_2.f1(parcel, 2, name, false);
        g_2.Z0(parcel, 3, first);
        g_2.Z0(parcel, 4, second);
        g_2.t1(start, parcel);
    }
}
