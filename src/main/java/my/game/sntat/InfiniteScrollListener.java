/*
 * Loads the next page of conversations when the chat-friend list is scrolled to its end. The
 * activity's conversationsRequest fetches the page and hands it to a new
 * ConversationListCallback2.
 */
package my.game.sntat;

import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final ListChatFriendActivity listActivity;

    public InfiniteScrollListener(ListChatFriendActivity friendActivity) {
        this.listActivity = friendActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(1) is false only at the bottom. Requiring IDLE fires one fetch when
        // the scroll stops there, not during drag or fling.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.listActivity.conversationsRequest.fetchNext(new ConversationListCallback2(this.listActivity));
        }
    }
}
