package my.game.sntat;

import android.util.Log;

/** Logs a failed request. */
public final class RequestFailureLogger {
    private RequestFailureLogger() {}

    /** Logs message under tag as an error, with the failure's stack trace. */
    public static void log(Throwable failure, CharSequence message, String tag) {
        Log.e(tag, String.valueOf(message), failure);
    }
}
