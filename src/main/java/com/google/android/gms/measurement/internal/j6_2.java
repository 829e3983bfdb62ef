package com.google.android.gms.measurement.internal;

/** A service with its worker ({@link #h}). */
public final class j6_2 {
    public final u3_2 h;

    public j6_2(u3_2 h) {
        this.h = h;
    }

    /** Throws IllegalStateException when the service was set up with no worker. */
    public void a() {
        C(h);
    }

    /** Throws IllegalStateException when the component was not created. */
    public static void C(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
