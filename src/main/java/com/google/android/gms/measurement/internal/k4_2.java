package com.google.android.gms.measurement.internal;

/** Holds the log ({@link #i}) of the parts that report through it. */
public final class k4_2 {
    public final q3_2 i;

    public k4_2(q3_2 i) {
        this.i = i;
    }

    /** Throws IllegalStateException when the component was not created. */
    public static void f(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
