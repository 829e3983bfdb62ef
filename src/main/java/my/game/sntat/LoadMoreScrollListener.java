/*
 * Loads more merchants when the list settles at its bottom, unless activity.searchFlag is fin.
 */
package my.game.sntat;

import androidx.recyclerview.widget.RecyclerView;

public final  class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        public final ListMarchandActivity activity;
        public LoadMoreScrollListener(ListMarchandActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // A false canScrollVertically(1) means the bottom has been reached. Waiting for the
            // idle state makes one fling trigger a single load.
            if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {

                if (!activity.searchFlag.equals("fin")) {
                        // isLoading chooses loadMarchandPage over loadMarchands, and both receive
                        // searchFlag.
                        if (activity.isLoading) {
                            activity.loadMarchandPage(activity.searchFlag);
                        } else {
                            activity.loadMarchands(activity.searchFlag);
                        }
                }
            }
        }
    }
