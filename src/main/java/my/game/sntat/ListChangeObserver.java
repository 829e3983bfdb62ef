package my.game.sntat;

import android.app.Activity;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Waits for the room's admin list before blocking a member (MemberActionListener, block icon, when
 * the current user is neither the row's owner nor a principal). Only the first emission acts: an
 * admin cannot be blocked (ToastRunnable 1), anyone else gets the block confirmation (DispatchRunnable 0),
 * both on the UI thread, as ResultObserver does for removal.
 */
public final class ListChangeObserver implements Observer {
    public final RoomMemberAdapter adapter;
    public final boolean[] done;
    public final FriendInfo2 member;
    public final UserViewHolder7 holder;
    public final int position;

    public ListChangeObserver(RoomMemberAdapter adapter, boolean[] done, FriendInfo2 member, UserViewHolder7 holder, int position) {
        this.adapter = adapter;
        this.done = done;
        this.member = member;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onChanged(Object admins) {
        if (done[0]) {
            return;
        }
        done[0] = true;
        boolean isAdmin = ((List) admins).stream().anyMatch(new KeyMatchPredicate(member, 9));
        Activity activity = adapter.activity;
        if (isAdmin) {
            activity.runOnUiThread(new ToastRunnable(adapter, 1));
        } else {
            activity.runOnUiThread(new DispatchRunnable(position, 0, member, holder, adapter));
        }
    }
}
