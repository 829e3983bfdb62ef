/*
 * Holds an orientation request and writes it to a parcel as fields 1 to 3 in order, between a
 * start call and its matching finish. Its creator is chosen by the number 22.
 * DeviceOrientationRequestUpdateData nests it as that class's field 2.
 */
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import app.maps.parcel.ConfigHolder;
import app.maps.projection.ProjectionPoint;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * A configuration (field 1), its points (2) and a tag (3). A parcel without fields 1 or 2 gets
 * {@link #DEFAULT_CONFIG} and {@link #DEFAULT_POINTS}.
 */
public final class DeviceOrientationRequestInternal extends AbstractParcelable {
    /** No points. */
    public static final List<ProjectionPoint> DEFAULT_POINTS = Collections.emptyList();
    /** A configuration with no value set. */
    public static final ConfigHolder DEFAULT_CONFIG = new ConfigHolder(0L, false);
    public final ConfigHolder config;
    public final List<ProjectionPoint> points;
    public final String tag;
    /**
     * The raw cast of the shared creator to this class's creator type is unchecked, and this
     * annotation silences the warning.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<DeviceOrientationRequestInternal> CREATOR = (Parcelable.Creator) new TypedParcelCreator(22);

    /**
     * References are kept as given. If DEFAULT_POINTS is passed, every such request shares one
     * empty list that cannot be changed, so adding to points would throw.
     */
    public DeviceOrientationRequestInternal(ConfigHolder config, List<ProjectionPoint> points, String tag) {
        this.config = config;
        this.points = points;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position goes back to finishVariableData, so each field write must
        // sit between the two calls.
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeParcelable(parcel, 1, config, flags, false);
        CommonHelpers.writeTypedList(parcel, 2, points, false);
        CommonHelpers.writeString(parcel, 3, tag, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
