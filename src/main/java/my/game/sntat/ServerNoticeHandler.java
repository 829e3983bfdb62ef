package my.game.sntat;

import android.content.Context;

/**
 * Target of ApiCallback 21, a request whose success needs no handling: the callback only reads the
 * context a server message or an HTTP error is shown in.
 */
public class ServerNoticeHandler {
    public final Context context;

    public ServerNoticeHandler(Context context) {
        this.context = context;
    }
}
