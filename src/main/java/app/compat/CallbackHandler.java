/*
 * Handler bound to the given Looper that passes each message to the given Callback first.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;


public class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
