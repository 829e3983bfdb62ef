package com.google.android.gms.measurement.internal;

/** Holds the log ({@link #log}) of the parts that report through it. */
public final class LogHolder {
    public final MeasurementLog log;

    public LogHolder(MeasurementLog log) {
        this.log = log;
    }

    /** Throws IllegalStateException when the component was not created. */
    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
