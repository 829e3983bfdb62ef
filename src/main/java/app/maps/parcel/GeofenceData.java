package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.maps.projection.ProjectionPoint;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * Pairs (field 1), a name (2), projection points (3) and a tag (4).
 */
public final class GeofenceData extends AbstractParcelable {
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
        int start = g_2.m1(20293, parcel);
        g_2.j1(parcel, 1, pairs, false);
        g_2.f1(parcel, 2, name, false);
        g_2.j1(parcel, 3, points, false);
        g_2.f1(parcel, 4, tag, false);
        g_2.t1(start, parcel);
    }
}
