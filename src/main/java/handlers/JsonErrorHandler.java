package handlers;

import android.util.Log;

/** Where a JSON error object that cannot be read ends up: it is logged and otherwise dropped. */
public final class JsonErrorHandler {
    private JsonErrorHandler() {}

    public static void onJsonError() {
        Log.e("JsonErrorHandler", "Unreadable JSON error object");
    }
}
