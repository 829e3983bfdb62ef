package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * Four int settings of one interval, fields 1 to 4.
 */
public final class IntervalSettings extends AbstractParcelable {
    public final int intervalSettings;
    public final int alwaysFalse;
    public final int distanceLimit;
    public final int totalNumberOfEntry;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<IntervalSettings> CREATOR = (Parcelable.Creator) new ParcelCreator(5);

    public IntervalSettings(int intervalSettings, int alwaysFalse, int distanceLimit, int totalNumberOfEntry) {
        this.intervalSettings = intervalSettings;
        this.alwaysFalse = alwaysFalse;
        this.distanceLimit = distanceLimit;
        this.totalNumberOfEntry = totalNumberOfEntry;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.Z0(parcel, 1, intervalSettings);
        g_2.Z0(parcel, 2, alwaysFalse);
        g_2.Z0(parcel, 3, distanceLimit);
        g_2.Z0(parcel, 4, totalNumberOfEntry);
        g_2.t1(start, parcel);
    }
}
