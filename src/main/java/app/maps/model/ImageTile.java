package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * One tile image: width (field 2), height (field 3) and the encoded image bytes (field 4).
 */
public final class ImageTile extends AbstractParcelable {
    public final int width;
    public final int height;
    public final byte[] data;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ImageTile> CREATOR = (Parcelable.Creator) new ParcelCreator(18);

    public ImageTile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.Z0(parcel, 2, width);
        g_2.Z0(parcel, 3, height);
        g_2.U0(parcel, 4, data, false);
        g_2.t1(start, parcel);
    }
}
