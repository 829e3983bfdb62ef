package io.opentelemetry.sdk;

import android.util.Log;

import java.util.Arrays;

/**
 * A named logger of the SDK's own problems. {@link #error} is static: callers null-check the
 * logger they were handed and log through the class, so every message goes under the SDK's tag.
 */
public final class TaggedLogger {
    public static final String TAG = "VideoSDK";

    public final String name;

    public TaggedLogger(String name) {
        this.name = name;
    }

    /** Logs the values (one alone, or the list of them) as an error. */
    public static void error(Object... values) {
        Log.e(TAG, values.length == 1 ? String.valueOf(values[0]) : Arrays.toString(values));
    }
}
