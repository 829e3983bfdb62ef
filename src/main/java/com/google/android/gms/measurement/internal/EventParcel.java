/*
 * Holds a named event with its parameters, origin and time, and leaves its Parcel layout to a
 * shared writer.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;
import app.maps.model.ParcelCreator;
import app.parcel.AbstractParcelable;

/**
 * A named event: its name (field 2), parameters (3), origin (4) and time in milliseconds (5),
 * written by {@link ParcelCreator#writeEventRef}.
 */
public final class EventParcel extends AbstractParcelable {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long eventTimeInMillis;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<EventParcel> CREATOR = new ModelParcelCreator(14);

    /**
     * Only stores the values. The field numbers live in ParcelCreator.writeEventRef, so adding a
     * field here means writing it there too.
     */
    public EventParcel(String name, EventParams params, String origin, long eventTimeInMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.eventTimeInMillis = eventTimeInMillis;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Passes this object and the caller's flags on unchanged, and this method adds no framing
        // of its own.
        ParcelCreator.writeEventRef(this, parcel, flags);
    }
}
