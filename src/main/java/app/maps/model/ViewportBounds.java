/*
 * Describes a visible region by four LatLng corners and an enclosing LatLngBounds. Each is written
 * into a Parcel as a nested parcelable under fields 2 to 6, between beginVariableData and
 * finishVariableData. CREATOR hands reading to the ParcelCreator of kind 20.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * The visible region: its four corners (fields 2 to 5) and the bounds around them (field 6).
 */
public final class ViewportBounds extends AbstractParcelable {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds bounds;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ViewportBounds> CREATOR = (Parcelable.Creator) new ParcelCreator(20);

    /**
     * Arguments follow field order: near-left, near-right, far-left, far-right, then bounds.
     * Nothing checks the corners against bounds, so swapping two corners here swaps them in the
     * parcel as well.
     */
    public ViewportBounds(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds bounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.bounds = bounds;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        // The flags given to writeToParcel are passed on to each of the five nested writes.
        CommonHelpers.writeParcelable(parcel, 2, nearLeft, flags, false);
        CommonHelpers.writeParcelable(parcel, 3, nearRight, flags, false);
        CommonHelpers.writeParcelable(parcel, 4, farLeft, flags, false);
        CommonHelpers.writeParcelable(parcel, 5, farRight, flags, false);
        CommonHelpers.writeParcelable(parcel, 6, bounds, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
