/*
 * Receives broadcasts and hands each intent, unchanged, to handleBroadcastIntent on the
 * AcceuilChatRoomActivity given at construction. The variant is stored, but both switch branches
 * make the same call, so its value never changes what happens.
 */
package my.game.sntat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards received broadcast intents to the chat room activity.
 */
public final class ActivityReceiver extends BroadcastReceiver {

    public final int variant;
    public final AcceuilChatRoomActivity activity;

    public ActivityReceiver(AcceuilChatRoomActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = this.variant;
        AcceuilChatRoomActivity activity = this.activity;
        switch (i) {
            case 0: activity.handleBroadcastIntent(intent); break;
            default: activity.handleBroadcastIntent(intent); break;
        }
    }
}
