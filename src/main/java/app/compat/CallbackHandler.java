package app.compat;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cloudmessaging.g_2;

/**
 * A Handler bound to the given looper, with messages first offered to the callback.
 */
public class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper, g_2 callback) {
        super(looper, callback);
    }
}
