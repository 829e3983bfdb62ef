package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

/** A preferences store ({@link #getPreferences}) with the holder of the log it reports to. */
public final class MeasurementPreferences {
    public final LogHolder logHolder;
    private final SharedPreferences preferences;

    public MeasurementPreferences(LogHolder logHolder, SharedPreferences preferences) {
        this.logHolder = logHolder;
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
