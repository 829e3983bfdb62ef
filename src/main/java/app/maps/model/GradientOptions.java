/*
 * Writes a stroke style with its weight into a tagged parcel, and ParcelCreator 17 reads it back:
 * the style object goes in as field 2 and the double weight as field 3, between an opened and a
 * closed object header.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A stroke style applied over a share of the line: the style (field 2) and its weight (field 3, a double).
 */
public final class GradientOptions extends AbstractParcelable {
    public final TileOverlayOptions tileOverlay;
    public final double weight;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GradientOptions> CREATOR = (Parcelable.Creator) new ParcelCreator(17);

    public GradientOptions(TileOverlayOptions tileOverlay, double weight) {
        this.tileOverlay = tileOverlay;
        this.weight = weight;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeParcelable(parcel, 2, tileOverlay, flags, false);
        // As with the circle's radius, the double gets a hand-written header for id 3 with an
        // 8-byte length, followed by its raw value.
        header(parcel, 3, 8);
        parcel.writeDouble(weight);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
