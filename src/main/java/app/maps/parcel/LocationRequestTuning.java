package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.internal.location.j0_2;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * Fine settings of a location request. The constructor takes fields 1 to 5, then 7, 6 and 9; a
 * reader that finds none gets MAX_VALUE times, priority 102 and an empty work source.
 */
public final class LocationRequestTuning extends AbstractParcelable {
    public final long interval;
    public final int granularity;
    public final int priority;
    public final long duration;
    public final boolean bypass;
    public final WorkSource workSource;
    public final int throttle;
    public final j0_2 impersonation;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationRequestTuning> CREATOR = (Parcelable.Creator) new ParcelCreator(9);

    public LocationRequestTuning(long interval, int granularity, int priority, long duration, boolean bypass, int throttle, WorkSource workSource, j0_2 impersonation) {
        this.interval = interval;
        this.granularity = granularity;
        this.priority = priority;
        this.duration = duration;
        this.bypass = bypass;
        this.throttle = throttle;
        this.workSource = workSource;
        this.impersonation = impersonation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.c1(parcel, 1, interval);
        g_2.Z0(parcel, 2, granularity);
        g_2.Z0(parcel, 3, priority);
        g_2.c1(parcel, 4, duration);
        g_2.R0(parcel, 5, bypass);
        g_2.e1(parcel, 6, workSource, flags, false);
        g_2.Z0(parcel, 7, throttle);
        g_2.e1(parcel, 9, impersonation, flags, false);
        g_2.t1(start, parcel);
    }
}
