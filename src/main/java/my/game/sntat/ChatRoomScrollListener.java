/*
 * Enables the chat room screen's pull-to-refresh only while roomList has entries and roomListView
 * shows its first row, checking again on every scroll event.
 */
package my.game.sntat;

import android.widget.AbsListView;

import java.util.ArrayList;

public final class ChatRoomScrollListener implements AbsListView.OnScrollListener {
    public final AcceuilChatRoomActivity activity;

    public ChatRoomScrollListener(AcceuilChatRoomActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing to do on a state change, since the check runs on each onScroll.
     */
    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ArrayList rooms;
        AcceuilChatRoomActivity acceuilChatRoomActivity = activity;
        rooms = acceuilChatRoomActivity.roomList;
        // Pull-to-refresh is only enabled while the list is scrolled to the top
        boolean isTopOfList = rooms != null && !rooms.isEmpty() && acceuilChatRoomActivity.roomListView.getFirstVisiblePosition() == 0;
        // A null or empty roomList keeps refresh off. The position comes from roomListView itself
        // rather than from the firstVisibleItem argument.
        acceuilChatRoomActivity.refreshLayout.setEnabled(isTopOfList);
    }
}
