/*
 * Carries a marker's id and title as two immutable strings and writes them into a Parcel as fields
 * 1 and 2, between beginVariableData and finishVariableData. CREATOR hands reading to the
 * ParcelCreator of kind 23.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A marker's id (field 1) and title (field 2).
 */
public final class MarkerInfoParcel extends AbstractParcelable {
    public final String markerId;
    public final String markerTitle;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<MarkerInfoParcel> CREATOR = (Parcelable.Creator) new ParcelCreator(23);

    public MarkerInfoParcel(String markerId, String markerTitle) {
        this.markerId = markerId;
        this.markerTitle = markerTitle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start value returned here is handed back to finishVariableData after the last field,
        // so the two calls must stay paired around all the writes.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeString(parcel, 1, markerId, false);
        CommonHelpers.writeString(parcel, 2, markerTitle, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
