package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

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
        int start = g_2.m1(20293, parcel);
        g_2.e1(parcel, 2, center, flags, false);
        header(parcel, 3, 8);
        parcel.writeDouble(radius);
        g_2.W0(parcel, 4, strokeWidth);
        g_2.Z0(parcel, 5, strokeColor);
        g_2.Z0(parcel, 6, fillColor);
        g_2.W0(parcel, 7, zIndex);
        g_2.R0(parcel, 8, visible);
        g_2.R0(parcel, 9, clickable);
        g_2.j1(parcel, 10, strokePattern, false);
        g_2.t1(start, parcel);
    }
}
