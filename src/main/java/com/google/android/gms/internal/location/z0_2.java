package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import app.maps.parcel.ConfigHolder;
import app.maps.projection.ProjectionPoint;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;
import location.parcel.TypedParcelCreator;

/**
 * A configuration (field 1), its points (2) and a tag (3). A parcel without fields 1 or 2 gets
 * {@link #h} and {@link #g}.
 */
public final class z0_2 extends AbstractParcelable {
    /** No points. */
    public static final List<ProjectionPoint> g = Collections.emptyList();
    /** A configuration with no value set. */
    public static final ConfigHolder h = new ConfigHolder(0L, false);
    public final ConfigHolder config;
    public final List<ProjectionPoint> points;
    public final String tag;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<z0_2> CREATOR = (Parcelable.Creator) new TypedParcelCreator(22);

    public z0_2(ConfigHolder config, List<ProjectionPoint> points, String tag) {
        this.config = config;
        this.points = points;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.e1(parcel, 1, config, flags, false);
        g_2.j1(parcel, 2, points, false);
        g_2.f1(parcel, 3, tag, false);
        g_2.t1(start, parcel);
    }
}
