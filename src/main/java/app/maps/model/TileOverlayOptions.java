/*
 * Holds a width, two colour values, a geodesic flag and a TileProviderHolder, and writes them into
 * a Parcel as fields 2 to 6 between beginVariableData and finishVariableData. CREATOR hands
 * reading to the ParcelCreator of kind 16.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A stroke style: width (field 2), start and end colours (fields 3 and 4), whether it follows the geodesic (field 5) and an optional stamp (field 6).
 */
public final class TileOverlayOptions extends AbstractParcelable {
    public final float width;
    /**
     * Declared as Integer but set only from the constructor's int parameters, so color and
     * fillColor are never null and writeInt always has a value to write.
     */
    public final Integer color;
    public final Integer fillColor;
    public final boolean geodesic;
    public final TileProviderHolder holder;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<TileOverlayOptions> CREATOR = (Parcelable.Creator) new ParcelCreator(16);

    public TileOverlayOptions(float width, int color, int fillColor, boolean geodesic, TileProviderHolder holder) {
        this.width = width;
        this.color = color;
        this.fillColor = fillColor;
        this.geodesic = geodesic;
        this.holder = holder;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeFloat(parcel, 2, width);
        CommonHelpers.writeInt(parcel, 3, color);
        CommonHelpers.writeInt(parcel, 4, fillColor);
        CommonHelpers.writeBoolean(parcel, 5, geodesic);
        CommonHelpers.writeParcelable(parcel, 6, holder, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
