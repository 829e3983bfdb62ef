package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.maps.model.ModelParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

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
        int start = g_2.m1(20293, parcel);
        g_2.f1(parcel, 2, b, false);
        g_2.f1(parcel, 3, e, false);
        g_2.e1(parcel, 4, f, flags, false);
        g_2.c1(parcel, 5, g);
        g_2.R0(parcel, 6, h);
        g_2.f1(parcel, 7, i, false);
        g_2.e1(parcel, 8, j, flags, false);
        g_2.c1(parcel, 9, k);
        g_2.e1(parcel, 10, l, flags, false);
        g_2.c1(parcel, 11, m);
        g_2.e1(parcel, 12, n, flags, false);
        g_2.t1(start, parcel);
    }
}
