package my.game.sntat;

import android.content.Context;

/**
 * Target of ApiCallback 19, the reply of a friendship removal: the callback only reads the context
 * its toast and messages are shown in.
 */
public class FriendRemovalHandler {
    public final Context context;

    public FriendRemovalHandler(Context context) {
        this.context = context;
    }
}
