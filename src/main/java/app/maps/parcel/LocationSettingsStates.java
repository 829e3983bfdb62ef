/*
 * Holds six booleans and writes them into a Parcel as fields 1 to 6, between beginVariableData and
 * finishVariableData. LocationSettingsResult carries one of these as its field 2, and CREATOR
 * hands reading to the ParcelCreator of kind 2.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * Six location setting flags, fields 1 to 6 in constructor order.
 */
public final class LocationSettingsStates extends AbstractParcelable {
    public final boolean isMocking;
    public final boolean hasLocation;
    public final boolean checkedV1;
    public final boolean checkedV2;
    public final boolean powerSaveModeSupported;
    public final boolean sixthFlag;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationSettingsStates> CREATOR = (Parcelable.Creator) new ParcelCreator(2);

    /**
     * Arguments are positional and all boolean, so swapping two of them still compiles and quietly
     * swaps the matching fields. For example, passing the hasLocation value first writes it as
     * field 1.
     */
    public LocationSettingsStates(boolean isMocking, boolean hasLocation, boolean checkedV1, boolean checkedV2, boolean powerSaveModeSupported, boolean sixthFlag) {
        this.isMocking = isMocking;
        this.hasLocation = hasLocation;
        this.checkedV1 = checkedV1;
        this.checkedV2 = checkedV2;
        this.powerSaveModeSupported = powerSaveModeSupported;
        this.sixthFlag = sixthFlag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeBoolean(parcel, 1, isMocking);
        CommonHelpers.writeBoolean(parcel, 2, hasLocation);
        CommonHelpers.writeBoolean(parcel, 3, checkedV1);
        CommonHelpers.writeBoolean(parcel, 4, checkedV2);
        CommonHelpers.writeBoolean(parcel, 5, powerSaveModeSupported);
        CommonHelpers.writeBoolean(parcel, 6, sixthFlag);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
