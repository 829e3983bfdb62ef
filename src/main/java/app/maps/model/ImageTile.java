/*
 * Holds one tile image as immutable fields and writes them into a Parcel as numbered fields,
 * framed by beginVariableData and finishVariableData. Reading back is left to the ParcelCreator of
 * kind 18 held in CREATOR.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.parcel.ParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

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
        // The array reference is stored as given, not copied, so the caller must not change the
        // bytes after building the tile.
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeInt(parcel, 2, width);
        CommonHelpers.writeInt(parcel, 3, height);
        CommonHelpers.writeByteArray(parcel, 4, data, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
