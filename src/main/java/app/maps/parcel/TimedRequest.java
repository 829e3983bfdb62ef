package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.j0_2;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;
import location.parcel.TypedParcelCreator;

/**
 * A request with a time limit (field 1, MAX_VALUE when absent), a count (2), a flag (3) and the
 * request it applies to (5).
 */
public final class TimedRequest extends AbstractParcelable {
    public final long maxAge;
    public final int count;
    public final boolean flag;
    public final j0_2 request;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<TimedRequest> CREATOR = (Parcelable.Creator) new TypedParcelCreator(25);

    public TimedRequest(long maxAge, int count, boolean flag, j0_2 request) {
        this.maxAge = maxAge;
        this.count = count;
        this.flag = flag;
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.c1(parcel, 1, maxAge);
        g_2.Z0(parcel, 2, count);
        g_2.R0(parcel, 3, flag);
        g_2.e1(parcel, 5, request, flags, false);
        g_2.t1(start, parcel);
    }
}
