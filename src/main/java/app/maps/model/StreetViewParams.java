/*
 * Bundles a binder with two booleans and two floats and writes them into a Parcel as fields 2 to 6
 * in ascending order, between beginVariableData and finishVariableData. No field 1 is written, and
 * CREATOR hands reading to the ParcelCreator of kind 19.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.IBinder;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * Tile overlay settings: the tile provider binder (field 2), visibility (3), z-index (4), fade-in (5, true unless written) and transparency (6).
 */
public final class StreetViewParams extends AbstractParcelable {
    /**
     * Written as field 2 through writeIBinder, so it travels as a binder object rather than as
     * plain data.
     */
    public final IBinder userNavigationEnabled;
    public final boolean streetNamesEnabled;
    public final float navigationId;
    public final boolean panningGesturesEnabled;
    public final float linkId;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<StreetViewParams> CREATOR = (Parcelable.Creator) new ParcelCreator(19);

    /**
     * Parameters run in field order, so new StreetViewParams(binder, true, 1f, true, 0f) sets
     * fields 2 to 6 to those values in turn.
     */
    public StreetViewParams(IBinder userNavigationEnabled, boolean streetNamesEnabled, float navigationId, boolean panningGesturesEnabled, float linkId) {
        this.userNavigationEnabled = userNavigationEnabled;
        this.streetNamesEnabled = streetNamesEnabled;
        this.navigationId = navigationId;
        this.panningGesturesEnabled = panningGesturesEnabled;
        this.linkId = linkId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeIBinder(parcel, 2, userNavigationEnabled);
        CommonHelpers.writeBoolean(parcel, 3, streetNamesEnabled);
        CommonHelpers.writeFloat(parcel, 4, navigationId);
        CommonHelpers.writeBoolean(parcel, 5, panningGesturesEnabled);
        CommonHelpers.writeFloat(parcel, 6, linkId);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
