package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * A line cap: its type (field 2), the bitmap of a custom cap (field 3, as a binder) and the stroke width the bitmap was drawn for (field 4).
 */
public class BitmapDescriptorOptions extends AbstractParcelable {
    public final int type;
    public final BinderWrapper bitmap;
    public final Float refWidth;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<BitmapDescriptorOptions> CREATOR = (Parcelable.Creator) new ParcelCreator(21);

    public BitmapDescriptorOptions(int type, BinderWrapper bitmap, Float refWidth) {
        this.type = type;
        this.bitmap = bitmap;
        this.refWidth = refWidth;
    }

    /** What a polyline writes for this cap: the cap itself, read back as a BitmapDescriptorOptions. */
    public BitmapDescriptorOptions toParcelable() {
        return this;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.Z0(parcel, 2, type);
        g_2.Y0(parcel, 3, bitmap == null ? null : bitmap.objectWrapper.asBinder());
        g_2.X0(parcel, 4, refWidth);
        g_2.t1(start, parcel);
    }
}
