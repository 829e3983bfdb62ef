package logging;

import android.util.Log;

import io.opentelemetry.sdk.b_2;

/** The SDK's debug log and its named loggers. */
public final class Logger {
    private Logger() {}

    public static void debug(String message) {
        Log.d(b_2.TAG, message);
    }

    /** The logger named tag (its errors go through b_2.b). */
    public static b_2 tag(String tag) {
        return new b_2(tag);
    }
}
