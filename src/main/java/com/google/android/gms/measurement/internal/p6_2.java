package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.maps.model.ModelParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;

/**
 * A settings record of fields 2 to 27 (17 and 20 unused), as ParcelCreator kind 16 reads them;
 * the fields below follow that order.
 */
public final class p6_2 extends AbstractParcelable {
    public final String b, e, f, g;
    public final long h, i;
    public final String j;
    public final boolean k, l;
    public final long m;
    public final String n;
    public final long o, p;
    public final int q;
    public final boolean r, s;
    public final String t;
    public final Boolean u;
    public final long v;
    public final List<String> w;
    public final String x, y, z, A;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<p6_2> CREATOR = new ModelParcelCreator(16);

    public p6_2(String b, String e, String f, String g, long h, long i, String j, boolean k,
            boolean l, long m, String n, long o, long p, int q, boolean r, boolean s, String t,
            Boolean u, long v, List<String> w, String x, String y, String z, String A) {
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
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.f1(parcel, 2, b, false);
        g_2.f1(parcel, 3, e, false);
        g_2.f1(parcel, 4, f, false);
        g_2.f1(parcel, 5, g, false);
        g_2.c1(parcel, 6, h);
        g_2.c1(parcel, 7, i);
        g_2.f1(parcel, 8, j, false);
        g_2.R0(parcel, 9, k);
        g_2.R0(parcel, 10, l);
        g_2.c1(parcel, 11, m);
        g_2.f1(parcel, 12, n, false);
        g_2.c1(parcel, 13, o);
        g_2.c1(parcel, 14, p);
        g_2.Z0(parcel, 15, q);
        g_2.R0(parcel, 16, r);
        g_2.R0(parcel, 18, s);
        g_2.f1(parcel, 19, t, false);
        if (u != null) {
            g_2.R0(parcel, 21, u);
        }
        g_2.c1(parcel, 22, v);
        if (w != null) {
            int field = begin(parcel, 23);
            parcel.writeStringList(w);
            end(parcel, field);
        }
        g_2.f1(parcel, 24, x, false);
        g_2.f1(parcel, 25, y, false);
        g_2.f1(parcel, 26, z, false);
        g_2.f1(parcel, 27, A, false);
        g_2.t1(start, parcel);
    }
}
