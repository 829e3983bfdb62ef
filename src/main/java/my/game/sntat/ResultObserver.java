package my.game.sntat;

import android.app.Activity;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.List;

/**
 * Reacts to each update of a LiveData list for a room member. It checks whether any entry matches
 * through KeyMatchPredicate(items, 10), then posts work to the host activity's UI thread. A match
 * posts ToastRunnable(host, 2); no match posts DispatchRunnable with mode, items and callback.
 */
public final class ResultObserver implements Observer {
    public final RoomMemberAdapter host;
    public final FriendInfo2 items;
    public final UserViewHolder7 callback;
    public final int mode;

    public ResultObserver(int mode, FriendInfo2 items, UserViewHolder7 callback, RoomMemberAdapter host) {
        this.host = host;
        this.items = items;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object obj) {
        FriendInfo2 items = this.items;
        UserViewHolder7 callback = this.callback;
        int mode = this.mode;
        // The observed value must be a List, or the cast throws ClassCastException.
        Collection collection = (List) obj;
        RoomMemberAdapter host = this.host;
        // anyMatch stops at the first match; an empty list yields false and takes the dispatch
        // path.
        boolean anyMatch = collection.stream().anyMatch(new KeyMatchPredicate(items, 10));
        Activity activity = host.activity;

        // Any Throwable from the runOnUiThread calls is caught and ignored.
        try {
            if (anyMatch) {
                activity.runOnUiThread(new ToastRunnable(host, 2));
            } else {
                activity.runOnUiThread(new DispatchRunnable(mode, 1, items, callback, host));
            }
        } catch (Throwable e) {
        }

    }

}
