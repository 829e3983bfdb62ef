package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * The answer to a settings check: its status (field 1) and the location settings found (field 2).
 */
public final class LocationSettingsResult extends AbstractParcelable {
    public final Status status;
    public final LocationSettingsStates states;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationSettingsResult> CREATOR = (Parcelable.Creator) new ParcelCreator(1);

    public LocationSettingsResult(Status status, LocationSettingsStates states) {
        this.status = status;
        this.states = states;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.e1(parcel, 1, status, flags, false);
        g_2.e1(parcel, 2, states, flags, false);
        g_2.t1(start, parcel);
    }
}
