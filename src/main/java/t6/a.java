package t6;

import android.util.Log;

/** A tagged log: a.c(tag).a(message) for debugging, a.b(message) for errors. */
public final class a {
    private final String tag;

    private a(String tag) {
        this.tag = tag;
    }

    public static a c(String tag) {
        return new a(tag);
    }

    /** Logs the message for debugging under the tag. */
    public void a(String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** Logs the message as an error. */
    public static void b(String message) {
        Log.e("VideoSDK", String.valueOf(message));
    }
}
