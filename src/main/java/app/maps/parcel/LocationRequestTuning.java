/*
 * Holds the fine settings of a location request and writes them into a Parcel in ascending field
 * order, 1 to 7 and then 9, between beginVariableData and finishVariableData. Field 8 is never
 * written. The work source and the ClientIdentity go as nested parcelables that receive the
 * caller's flags. CREATOR hands reading to the ParcelCreator of kind 9.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.internal.location.ClientIdentity;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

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
    public final ClientIdentity impersonation;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationRequestTuning> CREATOR = (Parcelable.Creator) new ParcelCreator(9);

    /**
     * Throttle comes before workSource here but after it in the parcel. A call with throttle 2 and
     * a WorkSource ws therefore writes ws as field 6 and 2 as field 7.
     */
    public LocationRequestTuning(long interval, int granularity, int priority, long duration, boolean bypass, int throttle, WorkSource workSource, ClientIdentity impersonation) {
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
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeLong(parcel, 1, interval);
        CommonHelpers.writeInt(parcel, 2, granularity);
        CommonHelpers.writeInt(parcel, 3, priority);
        CommonHelpers.writeLong(parcel, 4, duration);
        CommonHelpers.writeBoolean(parcel, 5, bypass);
        CommonHelpers.writeParcelable(parcel, 6, workSource, flags, false);
        CommonHelpers.writeInt(parcel, 7, throttle);
        CommonHelpers.writeParcelable(parcel, 9, impersonation, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
