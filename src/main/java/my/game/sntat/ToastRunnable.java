package my.game.sntat;

import android.widget.Toast;

/**
 * Posted to the UI thread by the room member observers when the member is an admin of the room:
 * the action (kind 0: remove admin, 1: block, 2: remove member) is refused with a toast, as UiTaskRunnable 3
 * does for RoomMemberAdapter2.
 */
public final class ToastRunnable implements Runnable {
    public final RoomMemberAdapter adapter;
    public final int kind;

    public ToastRunnable(RoomMemberAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Toast.makeText(adapter.context, "إجراء غير متاح", Toast.LENGTH_LONG).show();
    }
}
