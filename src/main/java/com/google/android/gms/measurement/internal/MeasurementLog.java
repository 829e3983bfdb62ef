package com.google.android.gms.measurement.internal;

import android.util.Log;

/** A log under one tag; {@link #warning} is its warning channel. */
public final class MeasurementLog {
    public final Channel warning;

    public MeasurementLog(String tag) {
        this.warning = new Channel(Log.WARN, tag);
    }

    /** Writes messages at one priority. */
    public static final class Channel {
        public final int priority;
        public final String tag;

        public Channel(int priority, String tag) {
            this.priority = priority;
            this.tag = tag;
        }

        public void log(String message) {
            Log.println(priority, tag, message);
        }

        /** The message followed by the value, as "message: value". */
        public void logValue(Object value, String message) {
            Log.println(priority, tag, message + ": " + value);
        }
    }
}
