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
public final class s_2 extends AbstractParcelable {
    public final String b;
    public final r_2 e;
    public final String f;
    public final long g;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<s_2> CREATOR = new ModelParcelCreator(14);

    public s_2(String b, r_2 e, String f, long g) {
        this.b = b;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelCreator.writeEventRef(this, parcel, flags);
    }
}
