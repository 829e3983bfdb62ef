/*
 * Loads older chat messages when the list reaches its top. Once scrolling settles to idle and the
 * RecyclerView cannot scroll up any further, it shows activity.messageProgress and calls
 * messagesRequest.fetchPrevious with a MessageLoadCallback built on this listener.
 */
package my.game.sntat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChattingScrollListener extends RecyclerView.OnScrollListener {
    public final ChattingPrivateActivity activity;

    public ChattingScrollListener(ChattingPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        if (!recyclerView.canScrollVertically(-1) && i == RecyclerView.SCROLL_STATE_IDLE) {
            this.activity.messageProgress.setVisibility(View.VISIBLE);
            this.activity.messagesRequest.fetchPrevious(new MessageLoadCallback(this));
        }
    }
}
