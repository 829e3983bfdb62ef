package location.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * A name (field 1), two flags (2, 3), a binder (4) and two more flags (5, 6).
 */
public final class FlaggedBinderRequest extends AbstractParcelable {
    public final String name;
    public final boolean first;
    public final boolean second;
    public final IBinder binder;
    public final boolean third;
    public final boolean fourth;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<FlaggedBinderRequest> CREATOR = (Parcelable.Creator) new TypedParcelCreator(2);

    public FlaggedBinderRequest(String name, boolean first, boolean second, IBinder binder, boolean third, boolean fourth) {
        this.name = name;
        this.first = first;
        this.second = second;
        this.binder = binder;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.f1(parcel, 1, name, false);
        g_2.R0(parcel, 2, first);
        g_2.R0(parcel, 3, second);
        g_2.Y0(parcel, 4, binder);
        g_2.R0(parcel, 5, third);
        g_2.R0(parcel, 6, fourth);
        g_2.t1(start, parcel);
    }
}
