package my.game.sntat;

import android.view.View;

import my.game.sntat.Model.FileUploadServiceUserManagment;

/**
 * Delete icon of a friend row in the room's friend list (action 0): the friendship is removed on
 * the server, as the other friend menus do, and the row leaves the list at once; the reply's toast
 * comes from ApiCallback 19.
 */
public final class FriendDeleteClickListener implements View.OnClickListener {
    public final RoomFriendAdapter adapter;
    public final FriendInfo2 friend;
    public final int action;

    public FriendDeleteClickListener(RoomFriendAdapter adapter, FriendInfo2 friend, int action) {
        this.adapter = adapter;
        this.friend = friend;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        v.setEnabled(false);
        ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(adapter.context))
                .DeleteFriendFromList(friend.userCode, Utils.getCurrentUserNotif(adapter.context, "adapter").getUserId())
                .enqueue(new ApiCallback(new FriendRemovalHandler(adapter.context), 19));
        int position = adapter.items.indexOf(friend);
        if (position >= 0) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.items.size());
        }
    }
}
