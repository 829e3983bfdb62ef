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
public final class l6_2 extends AbstractParcelable {
    public final int b;
    public final String e;
    public final long f;
    public final Long g;
    public final String h;
    public final String i;
    public final Double j;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<l6_2> CREATOR = new ModelParcelCreator(15);

    public l6_2(int b, String e, long f, Long g, Float floatValue, String h, String i, Double j) {
        this.b = b;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j != null || floatValue == null ? j : Double.valueOf(floatValue);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelCreator.writeEventData(this, parcel);
    }
}
