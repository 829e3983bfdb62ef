package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * The kind of imagery a street view may use (field 2).
 */
public final class ZoomLevel extends AbstractParcelable {
    public final int type;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ZoomLevel> CREATOR = (Parcelable.Creator) new ParcelCreator(15);

    public ZoomLevel(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.Z0(parcel, 2, type);
        g_2.t1(start, parcel);
    }
}
