package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

/** A preferences store ({@link #e}) with the holder of the log it reports to. */
public final class y3_2 {
    public final k4_2 a_2;
    private final SharedPreferences preferences;

    public y3_2(k4_2 a_2, SharedPreferences preferences) {
        this.a_2 = a_2;
        this.preferences = preferences;
    }

    public SharedPreferences e() {
        return preferences;
    }
}
