/*
 * Describes a circular area and writes it to a Parcel as nine numbered fields in field-number
 * order, which differs from the constructor's argument order. Nothing is checked or converted on
 * the way in.
 */
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;
import location.parcel.TypedParcelCreator;

/**
 * A circular area: its id (field 1), expiry time (2), kind (3, a short written as an int), centre
 * latitude and longitude (4, 5), radius (6), transitions (7), responsiveness (8) and delay (9, -1
 * when absent). The constructor takes them in the order id, 7, 3, 4, 5, 6, 2, 8, 9.
 */
public final class ParcelableGeofence extends AbstractParcelable {
    public final String id;
    public final int transitions;
    public final short kind;
    public final double latitude;
    public final double longitude;
    public final float radius;
    public final long expiry;
    public final int responsiveness;
    public final int delay;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ParcelableGeofence> CREATOR = (Parcelable.Creator) new TypedParcelCreator(19);

    public ParcelableGeofence(String id, int transitions, short kind, double latitude, double longitude, float radius,
            long expiry, int responsiveness, int delay) {
        this.id = id;
        this.transitions = transitions;
        this.kind = kind;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expiry = expiry;
        this.responsiveness = responsiveness;
        this.delay = delay;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeString(parcel, 1, id, false);
        CommonHelpers.writeLong(parcel, 2, expiry);
        // The short kind is widened to an int, so a kind of -2 is written as the int -2 with its
        // sign kept.
        CommonHelpers.writeInt(parcel, 3, kind);
        // Each double is written by hand: a header for field 4 declaring 8 bytes, the size of one
        // double, then the raw value. Header and write must stay paired, or the fields that follow
        // are out of place.
        header(parcel, 4, 8);
        parcel.writeDouble(latitude);
        // The same pairing applies to field 5, the longitude.
        header(parcel, 5, 8);
        parcel.writeDouble(longitude);
        CommonHelpers.writeFloat(parcel, 6, radius);
        CommonHelpers.writeInt(parcel, 7, transitions);
        CommonHelpers.writeInt(parcel, 8, responsiveness);
        CommonHelpers.writeInt(parcel, 9, delay);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
