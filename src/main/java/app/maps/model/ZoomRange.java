package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * A zoom range: lowest (field 2) and highest (field 3) zoom.
 */
public final class ZoomRange extends AbstractParcelable {
    public final float min;
    public final float max;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ZoomRange> CREATOR = (Parcelable.Creator) new ParcelCreator(14);

    public ZoomRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.W0(parcel, 2, min);
        g_2.W0(parcel, 3, max);
        g_2.t1(start, parcel);
    }
}
