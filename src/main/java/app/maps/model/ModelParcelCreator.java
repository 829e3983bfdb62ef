package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The model classes' creator, for Java CREATOR fields of any element type: it hands each read to
 * {@link ParcelCreator} of the same kind (0 MarkerOptions, 1 StyleSpan, 2 StyledRegion, 3
 * PositionInfo, 4 PolygonOptions, 5 PolylineOptions, 6 TileProviderHolder, 8 StyleLabel, 9
 * StyleGroup, ...).
 */
@SuppressWarnings("rawtypes")
public final class ModelParcelCreator implements Parcelable.Creator {
    public final ParcelCreator creator;

    public ModelParcelCreator(int kind) {
        this.creator = new ParcelCreator(kind);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return creator.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return creator.newArray(size);
    }
}
