/*
 * Holds a location request with its extra settings and writes them to a parcel as fields 1, 5, 8,
 * 9, 11, 12 and 14, in ascending order, between a start call and its finish. Its creator is chosen
 * by the number 17. LocationRequestUpdateData nests it as that class's field 2.
 */
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

import app.maps.projection.ProjectionPoint;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * A location request (field 1) with its points (5), four flags (8, 9, 11, 12) and a maximum wait
 * (14, Long.MAX_VALUE when absent).
 */
public final class LocationRequestInternal extends AbstractParcelable {
    public final LocationRequest request;
    public final List<ProjectionPoint> points;
    public final boolean flag8;
    public final boolean flag9;
    public final boolean flag11;
    public final boolean flag12;
    public final long maxWait;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LocationRequestInternal> CREATOR = (Parcelable.Creator) new TypedParcelCreator(17);

    /**
     * The four flags are taken in field-number order, matching the writes below. Swapping two of
     * these boolean arguments compiles but stores each flag under the other's field.
     */
    public LocationRequestInternal(LocationRequest request, List<ProjectionPoint> points, boolean flag8, boolean flag9,
            boolean flag11, boolean flag12, long maxWait) {
        this.request = request;
        this.points = points;
        this.flag8 = flag8;
        this.flag9 = flag9;
        this.flag11 = flag11;
        this.flag12 = flag12;
        this.maxWait = maxWait;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position must be passed to finishVariableData after field 14, so every write
        // has to stay between the two calls.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeParcelable(parcel, 1, request, flags, false);
        CommonHelpers.writeTypedList(parcel, 5, points, false);
        CommonHelpers.writeBoolean(parcel, 8, flag8);
        CommonHelpers.writeBoolean(parcel, 9, flag9);
        CommonHelpers.writeBoolean(parcel, 11, flag11);
        CommonHelpers.writeBoolean(parcel, 12, flag12);
        // maxWait is written as a long under field 14, the last field.
        CommonHelpers.writeLong(parcel, 14, maxWait);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
