package my.game.sntat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Paging of the trend list, as on the news and video lists: at the bottom it asks the service for
 * the next page from the cursor, and once the cursor is "fin" it keeps adapterItems as a window of
 * at most ten posts of items (four before the visible post and six from it).
 */
public final class RoomListScrollListener extends RecyclerView.OnScrollListener {
    public final ListTrendActivity activity;

    public RoomListScrollListener(ListTrendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        ListTrendActivity activity = this.activity;
        int position = activity.layoutManager.findFirstVisibleItemPosition();
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!activity.cursor.equals("fin")) {
                activity.acceuilService.loadTrends(position, activity.cursor);
            } else if (position == 0) {
                activity.adapterItems.clear();
                activity.adapterItems.addAll(activity.items);
                show(-1);
            } else {
                // Past the end of the window, the post before it is the anchor.
                int anchor = position < activity.adapterItems.size() ? position : position - 1;
                show(anchor >= 0 ? window(activity.adapterItems.get(anchor).id) : 5);
            }
        }
        // Idle at the top of a window that does not start with the first post: the window is
        // rebuilt around the post shown first.
        if (position == 0 && newState == RecyclerView.SCROLL_STATE_IDLE
                && !activity.items.isEmpty() && !activity.adapterItems.isEmpty()
                && !activity.items.get(0).id.equals(activity.adapterItems.get(0).id)) {
            show(window(activity.adapterItems.get(0).id));
        }
    }

    /** Rebuilds the window around the post with this id; gives its position there (5 when absent). */
    private int window(String id) {
        List<Publication> items = activity.items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id.equals(id)) {
                List<Publication> before = items.subList(Math.max(0, i - 4), i);
                List<Publication> from = items.subList(i, Math.min(items.size(), i + 6));
                activity.adapterItems.clear();
                activity.adapterItems.addAll(before);
                activity.adapterItems.addAll(from);
                return before.size();
            }
        }
        return 5;
    }

    /** Shows adapterItems and, when jump is not negative, scrolls to that position. */
    private void show(int jump) {
        activity.trendAdapter.setPublications(activity.adapterItems);
        activity.progressBar.setVisibility(View.GONE);
        activity.trendAdapter.notifyDataSetChanged();
        if (jump >= 0) {
            activity.trendList.scrollToPosition(jump);
        }
    }
}
