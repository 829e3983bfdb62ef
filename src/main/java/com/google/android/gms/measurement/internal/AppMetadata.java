/*
 * Holds a flat record of twenty-four values and writes them to a Parcel as numbered fields 2 to 27
 * inside one object frame. The constructor only stores its arguments, in the same order in which
 * the fields are declared and written.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.maps.model.ModelParcelCreator;
import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.CommonHelpers;

/**
 * A settings record of fields 2 to 27 (17 and 20 unused), as ParcelCreator kind 16 reads them;
 * the fields below follow that order.
 */
public final class AppMetadata extends AbstractParcelable {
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
    public static final Parcelable.Creator<AppMetadata> CREATOR = new ModelParcelCreator(16);

    public AppMetadata(String b, String e, String f, String g, long h, long i, String j, boolean k,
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
        int start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel);
        CommonHelpers.writeString(parcel, 2, b, false);
        CommonHelpers.writeString(parcel, 3, e, false);
        CommonHelpers.writeString(parcel, 4, f, false);
        CommonHelpers.writeString(parcel, 5, g, false);
        CommonHelpers.writeLong(parcel, 6, h);
        CommonHelpers.writeLong(parcel, 7, i);
        CommonHelpers.writeString(parcel, 8, j, false);
        CommonHelpers.writeBoolean(parcel, 9, k);
        CommonHelpers.writeBoolean(parcel, 10, l);
        CommonHelpers.writeLong(parcel, 11, m);
        CommonHelpers.writeString(parcel, 12, n, false);
        CommonHelpers.writeLong(parcel, 13, o);
        CommonHelpers.writeLong(parcel, 14, p);
        CommonHelpers.writeInt(parcel, 15, q);
        CommonHelpers.writeBoolean(parcel, 16, r);
        CommonHelpers.writeBoolean(parcel, 18, s);
        CommonHelpers.writeString(parcel, 19, t, false);
        // The nullable Boolean u is written only when set, so absent and false stay distinct: a
        // null u leaves field 21 out entirely.
        if (u != null) {
            CommonHelpers.writeBoolean(parcel, 21, u);
        }
        // v is a primitive long and is always written, even when it is 0.
        CommonHelpers.writeLong(parcel, 22, v);
        // A null list leaves field 23 out, while an empty list still writes field 23 with an empty
        // string list.
        if (w != null) {
            int field = begin(parcel, 23);
            parcel.writeStringList(w);
            // Closes field 23 at the position begin returned, framing the whole string list.
            end(parcel, field);
        }
        CommonHelpers.writeString(parcel, 24, x, false);
        CommonHelpers.writeString(parcel, 25, y, false);
        CommonHelpers.writeString(parcel, 26, z, false);
        CommonHelpers.writeString(parcel, 27, A, false);
        // This call must stay last, because fields written after it would fall outside the object
        // frame.
        CommonHelpers.finishVariableData(start, parcel);
    }
}
