package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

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
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 2, type);
        CommonHelpers.writeIBinder(parcel, 3, bitmap == null ? null : bitmap.objectWrapper.asBinder());
        CommonHelpers.writeFloatObject(parcel, 4, refWidth);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
