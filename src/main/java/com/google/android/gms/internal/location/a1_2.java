package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import io.opentelemetry.sdk.internal.g_2;
import location.parcel.TypedParcelCreator;

/** An operation (field 1, 1 when absent) on a configuration (2), with two binders (3, 4). */
public final class a1_2 extends AbstractParcelable {
    public final int operation;
    public final z0_2 config;
    public final IBinder first;
    public final IBinder second;
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<a1_2> CREATOR = (Parcelable.Creator) new TypedParcelCreator(23);

    public a1_2(int operation, z0_2 config, IBinder first, IBinder second) {
        this.operation = operation;
        this.config = config;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = g_2.m1(20293, parcel);
        g_2.Z0(parcel, 1, operation);
        g_2.e1(parcel, 2, config, flags, false);
        g_2.Y0(parcel, 3, first);
        g_2.Y0(parcel, 4, second);
        g_2.t1(start, parcel);
    }
}
