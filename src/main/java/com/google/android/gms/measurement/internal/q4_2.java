package com.google.android.gms.measurement.internal;

/** The client side of a service ({@link #a}). */
public final class q4_2 {
    public final j6_2 a;

    public q4_2(j6_2 a) {
        this.a = a;
    }
}
