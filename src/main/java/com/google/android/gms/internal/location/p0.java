package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;
import location.parcel.TypedParcelCreator;

/** A list of ints (field 1, a count and the values), a pending intent (2) and a tag (3, "" when absent). */
public final class p0 extends AbstractParcelable {
    public final List<Integer> values;
    public final PendingIntent pendingIntent;
    public final String tag;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<p0> CREATOR = (Parcelable.Creator) new TypedParcelCreator(20);

    public p0(List<Integer> values, PendingIntent pendingIntent, String tag) {
        this.values = values;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        if (values != null) {
            int field = begin(parcel, 1);
            parcel.writeInt(values.size());
            for (Integer value : values) {
                parcel.writeInt(value);
            }
            end(parcel, field);
        }
        g_2.e1(parcel, 2, pendingIntent, flags, false);
        g_2.f1(parcel, 3, tag, false);
        g_2.t1(start, parcel);
    }
}
