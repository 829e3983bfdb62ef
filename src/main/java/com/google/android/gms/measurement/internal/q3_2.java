package com.google.android.gms.measurement.internal;

import android.util.Log;

/** A log under one tag; {@link #f} is its warning channel. */
public final class q3_2 {
    public final Channel f;

    public q3_2(String tag) {
        this.f = new Channel(Log.WARN, tag);
    }

    /** Writes messages at one priority. */
    public static final class Channel {
        public final int priority;
        public final String tag;

        public Channel(int priority, String tag) {
            this.priority = priority;
            this.tag = tag;
        }

        public void a(String message) {
            Log.println(priority, tag, message);
        }

        /** The message followed by the value, as "message: value". */
        public void b(Object value, String message) {
            Log.println(priority, tag, message + ": " + value);
        }
    }
}
