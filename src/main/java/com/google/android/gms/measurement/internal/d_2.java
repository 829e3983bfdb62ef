package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A record of fields 2 to 12, as ParcelCreator kind 12 reads them: two strings (2, 3), a named
 * value (4), a long (5), a flag (6), a string (7), then three events (8, 10, 12) each followed by
 * a long (9, 11).
 */
public final class d_2 extends AbstractParcelable {
    public final String b;
    public final String e;
    public final l6_2 f;
    public final long g;
    public final boolean h;
    public final String i;
    public final s_2 j;
    public final long k;
    public final s_2 l;
    public final long m;
    public final s_2 n;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<d_2> CREATOR = new ModelParcelCreator(12);

    public d_2(String b, String e, l6_2 f, long g, boolean h, String i, s_2 j, long k, s_2 l, long m, s_2 n) {
        this.b = b;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeString(parcel, 2, b, false);
        CommonHelpers.writeString(parcel, 3, e, false);
        CommonHelpers.writeParcelable(parcel, 4, f, flags, false);
        CommonHelpers.writeLong(parcel, 5, g);
        CommonHelpers.writeBoolean(parcel, 6, h);
        CommonHelpers.writeString(parcel, 7, i, false);
        CommonHelpers.writeParcelable(parcel, 8, j, flags, false);
        CommonHelpers.writeLong(parcel, 9, k);
        CommonHelpers.writeParcelable(parcel, 10, l, flags, false);
        CommonHelpers.writeLong(parcel, 11, m);
        CommonHelpers.writeParcelable(parcel, 12, n, flags, false);
        CommonHelpers.finishVariableData(start, parcel);
    }
}
