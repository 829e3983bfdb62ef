package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;
import app.maps.model.ParcelCreator;
import app.parcel.AbstractParcelable;

/**
 * A named value: a version (field 1), the name (2), the time it was set (3), and its value as a
 * long (4), a string (6) or a double (8), with the origin (7). Written by
 * {@link ParcelCreator#writeEventData}, which has no field 5: a float read from field 5 is kept as
 * the double when field 8 gave none.
 */
public final class UserAttributeParcel extends AbstractParcelable {
    public final int versionCode;
    public final String name;
    public final long setTimestamp;
    public final Long longValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new ModelParcelCreator(15);

    public UserAttributeParcel(int versionCode, String name, long setTimestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.versionCode = versionCode;
        this.name = name;
        this.setTimestamp = setTimestamp;
        this.longValue = longValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue != null || floatValue == null ? doubleValue : Double.valueOf(floatValue);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelCreator.writeEventData(this, parcel);
    }
}
