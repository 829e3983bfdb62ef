/*
 * Writes a map circle into a tagged parcel, and ParcelCreator 22 reads it back. writeToParcel
 * opens an object header, writes each field under its own id, then closes the header so a reader
 * knows where the circle ends.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A circle: centre (field 2), radius in metres (3, a double), stroke width (4), stroke and fill colours (5, 6), z-index (7), visible (8), clickable (9) and stroke pattern (10).
 */
public final class CircleOptionsParcel extends AbstractParcelable {
    public final LatLng center;
    public final double radius;
    public final float strokeWidth;
    public final int strokeColor;
    public final int fillColor;
    public final float zIndex;
    public final boolean visible;
    public final boolean clickable;
    public final List<StyleSpan> strokePattern;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CircleOptionsParcel> CREATOR = (Parcelable.Creator) new ParcelCreator(22);

    /**
     * Every value is stored as given, and the pattern list is kept by reference, not copied.
     */
    public CircleOptionsParcel(LatLng center, double radius, float strokeWidth, int strokeColor, int fillColor, float zIndex, boolean visible, boolean clickable, List<StyleSpan> strokePattern) {
        this.center = center;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.clickable = clickable;
        this.strokePattern = strokePattern;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeParcelable(parcel, 2, center, flags, false);
        // The radius has no helper call: header writes id 3 with an 8-byte length, and the raw
        // double that follows fills exactly those 8 bytes.
        header(parcel, 3, 8);
        parcel.writeDouble(radius);
        CommonHelpers.writeFloat(parcel, 4, strokeWidth);
        CommonHelpers.writeInt(parcel, 5, strokeColor);
        CommonHelpers.writeInt(parcel, 6, fillColor);
        CommonHelpers.writeFloat(parcel, 7, zIndex);
        CommonHelpers.writeBoolean(parcel, 8, visible);
        CommonHelpers.writeBoolean(parcel, 9, clickable);
        CommonHelpers.writeTypedList(parcel, 10, strokePattern, false);
        // This closes the object opened at start, so any field written after it would fall outside
        // the circle.
        CommonHelpers.finishVariableData(start, parcel);
    }
}
