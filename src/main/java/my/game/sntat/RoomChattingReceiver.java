/*
 * Relays received broadcasts to RoomChattingActivity.onRoomBroadcast, but only while
 * MyApplication.isReady is false. The mode given at construction picks a switch branch, and both
 * branches apply the same check, so every mode behaves alike.
 */
package my.game.sntat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class RoomChattingReceiver extends BroadcastReceiver
{
    public final int mode;
    public final RoomChattingActivity activity;

    public RoomChattingReceiver(RoomChattingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        switch (mode)
        {
            case 0:
                if(!MyApplication.isReady)
                    activity.onRoomBroadcast(intent);
                break;

            default:
                if(!MyApplication.isReady)
                    activity.onRoomBroadcast(intent);
        }
    }
}
