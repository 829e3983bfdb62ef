package logging;

import android.util.Log;

import io.opentelemetry.sdk.TaggedLogger;

/** The SDK's debug log and its named loggers. */
public final class Logger {
    private Logger() {}

    public static void debug(String message) {
        Log.d(TaggedLogger.TAG, message);
    }

    /** The logger named tag (its errors go through TaggedLogger.error). */
    public static TaggedLogger tag(String tag) {
        return new TaggedLogger(tag);
    }
}
