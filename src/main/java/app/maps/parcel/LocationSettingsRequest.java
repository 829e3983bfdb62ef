/*
 * Holds a list of LocationRequest objects and two booleans and writes them into a Parcel as fields
 * 1 to 3, between beginVariableData and finishVariableData. CREATOR hands reading to the
 * ParcelCreator of kind 0.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * The location requests a settings check is about (field 1), and whether to always show the dialog
 * (2) and whether BLE is needed (3).
 */
public final class LocationSettingsRequest extends AbstractParcelable {
    public final List<LocationRequest> requests;
    public final boolean alwaysShow;
    public final boolean needBle;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR = (Parcelable.Creator) new ParcelCreator(0);

    /**
     * The list is stored by reference, and writeToParcel reads the field only when called.
     * Requests added to the list after construction are therefore still written.
     */
    public LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeTypedList(parcel, 1, requests, false);
        CommonHelpers.writeBoolean(parcel, 2, alwaysShow);
        CommonHelpers.writeBoolean(parcel, 3, needBle);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
