/*
 * Loads the next page of notifications when the list comes to rest at its bottom edge.
 */
package my.game.sntat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class NotificationScrollListener extends RecyclerView.OnScrollListener {
    public final notificationActivity activity;

    public NotificationScrollListener(notificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(1) is false when there is no more content below. The load starts
        // only once scrolling is idle and pageNumber is not 0, so a pageNumber of 0 stops further
        // loads.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && this.activity.pageNumber != 0) {
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.loadNotificationsFromServer();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
