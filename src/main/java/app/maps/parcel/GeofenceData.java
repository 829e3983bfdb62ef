/*
 * Collects a list of IntPair, a name, a list of ProjectionPoint and a tag. These are written into
 * a Parcel as fields 1 to 4, in constructor order, between beginVariableData and
 * finishVariableData. CREATOR hands reading to the ParcelCreator of kind 8.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.maps.projection.ProjectionPoint;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * Pairs (field 1), a name (2), projection points (3) and a tag (4).
 */
public final class GeofenceData extends AbstractParcelable {
    /**
     * Both lists are kept by reference, not copied, so later changes to the caller's lists show up
     * in what is written.
     */
    public final List<IntPair> pairs;
    public final String name;
    public final List<ProjectionPoint> points;
    public final String tag;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GeofenceData> CREATOR = (Parcelable.Creator) new ParcelCreator(8);

    public GeofenceData(List<IntPair> pairs, String name, List<ProjectionPoint> points, String tag) {
        this.pairs = pairs;
        this.name = name;
        this.points = points;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeTypedList(parcel, 1, pairs, false);
        CommonHelpers.writeString(parcel, 2, name, false);
        CommonHelpers.writeTypedList(parcel, 3, points, false);
        CommonHelpers.writeString(parcel, 4, tag, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
