/*
 * Pairs a Status with a LocationSettingsStates and writes both into a Parcel as nested parcelables
 * under fields 1 and 2, between beginVariableData and finishVariableData. CREATOR hands reading to
 * the ParcelCreator of kind 1.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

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
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeParcelable(parcel, 1, status, flags, false);
        // Both nested writes receive the flags that were passed to writeToParcel.
        CommonHelpers.writeParcelable(parcel, 2, states, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
