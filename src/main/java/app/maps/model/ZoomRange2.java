/*
 * Holds minimum and maximum zoom and alpha values as boxed numbers and writes them into a Parcel.
 * Unlike the other models here, its field ids start at 1 instead of 2.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

public final class ZoomRange2 extends AbstractParcelable {

    /**
     * Boxed types allow each bound to be null; the values are passed to writeIntegerObject and
     * writeFloatObject unchanged.
     */
    public final Integer minZoom;
    public final Integer maxZoom;
    public final Float minAlpha;
    public final Float maxAlpha;
    @NonNull
    public static final Parcelable.Creator<ZoomRange2> CREATOR = (Parcelable.Creator) new ParcelCreator(24);

    /**
     * The arguments are stored unchanged, with no check that a minimum is below its maximum.
     */
    public ZoomRange2(final Integer minZoom, final Integer maxZoom, final Float minAlpha,
                      final Float maxAlpha) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.minAlpha = minAlpha;
        this.maxAlpha = maxAlpha;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeIntegerObject(parcel, 1, minZoom);
        CommonHelpers.writeIntegerObject(parcel, 2, maxZoom);
        CommonHelpers.writeFloatObject(parcel, 3, minAlpha);
        CommonHelpers.writeFloatObject(parcel, 4, maxAlpha);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
