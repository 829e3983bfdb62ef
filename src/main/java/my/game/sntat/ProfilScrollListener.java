/*
 * Keeps the publication feed of ProfilActualityActivity in step with scrolling. On each
 * scroll-state change it pauses the players other than the one at the first visible position. When
 * the list is idle at its bottom, it either asks the activity to load more (flag not "fin") or
 * rebuilds loadedItems from pendingItems. When idle at the top, it re-centres loadedItems on its
 * first entry. A rebuilt window holds up to four items before an anchor, then the anchor and up to
 * five after it, all taken from pendingItems.
 */
package my.game.sntat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ProfilScrollListener extends RecyclerView.OnScrollListener {

    public final ProfilActualityActivity activity;

    public ProfilScrollListener(ProfilActualityActivity activity) {
        this.activity = activity;
    }


    /**
     * Only delegates to the base class; all work happens when the scroll state changes.
     */
    @Override
     public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
         super.onScrolled(recyclerView, i, i2);
    }

    @Override
     public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
         // p is read before any list is rebuilt, so it refers to what the user was looking at when
         // scrolling changed state.
         int p = this.activity.layoutManager.findFirstVisibleItemPosition();
         this.activity.publicationAdapter.pauseOtherPlayers(p);
        // canScrollVertically(1) false means nothing remains below. State 0 is
        // RecyclerView.SCROLL_STATE_IDLE, so this runs once scrolling has stopped at the bottom.
        if (!recyclerView.canScrollVertically(1) && i == 0) {
            if (!this.activity.flag.equals("fin")){
                this.activity.loadPublications( p);
            }
            else if (p == 0) {
                this.activity.loadedItems.clear();
                this.activity.loadedItems.addAll(this.activity.pendingItems);
                this.activity.publicationAdapter.setPublications(this.activity.loadedItems);
                this.activity.paginationProgress.setVisibility(View.GONE);
                this.activity.publicationAdapter.notifyDataSetChanged();
            }
            else {
                int scrollTo = 5;
                lookup:
                {
                    String publId;
                    try {
                        publId = ((Publication) this.activity.loadedItems.get(p)).id;
                    } catch (Exception ignored) {
                        // fall back to the item just before the first visible one
                        try {
                            publId = ((Publication) this.activity.loadedItems.get(p - 1)).id;
                        } catch (Exception ignored2) {
                            break lookup;
                        }
                    }
                    try {
                        int newItemId = -1;
                        for (int k = 0; k < this.activity.pendingItems.size(); k++) {
                            // loaded items are taken from the pending list, so they share instances
                            if (((Publication) this.activity.pendingItems.get(k)).id == publId) {
                                newItemId = k;
                                break;
                            }
                        }
                        if (newItemId != -1) {
                            // Example: anchor k=10 in 30 pending items gives the_start 6 and
                            // the_end 16, ten items with the anchor at index 4. k=2 gives 0 and 8
                            // with the anchor at index 2. k=28 gives 24 and 30.
                            int the_start = Math.max(0, newItemId - 4);
                            int the_end = Math.min(this.activity.pendingItems.size(), newItemId + 6);
                            List<Publication> oldSubList = this.activity.pendingItems.subList(the_start, newItemId);
                            List<Publication> newSubList = this.activity.pendingItems.subList(newItemId, the_end);
                            this.activity.loadedItems.clear();
                            this.activity.loadedItems.addAll(oldSubList);
                            this.activity.loadedItems.addAll(newSubList);
                            scrollTo = newItemId - the_start;
                        }
                    } catch (Exception ignored) {
                    }
                }
                this.activity.publicationAdapter.setPublications(this.activity.loadedItems);
                this.activity.paginationProgress.setVisibility(View.GONE);
                this.activity.publicationAdapter.notifyDataSetChanged();
                // The anchor sits at index scrollTo of the window (5 when none was found).
                this.activity.publicationList.scrollToPosition(scrollTo);
            }
        }
        // Needs both lists to be non-empty, because get(0) is called on each without a size check.
        if (p == 0 && i == 0) {
            String publId = ((Publication) this.activity.pendingItems.get(p)).id;
            String frstVLdItm = ((Publication) this.activity.loadedItems.get(p)).id;
            if (!publId.equals(frstVLdItm)) {
                int newItemId = -1;
                for (int k = 0; k < this.activity.pendingItems.size(); k++) {
                    if (((Publication) this.activity.pendingItems.get(k)).id == frstVLdItm) {
                        newItemId = k;
                        break;
                    }
                }
                if (newItemId != -1) {
                    int the_start = Math.max(0, newItemId - 4);
                    int the_end = Math.min(this.activity.pendingItems.size(), newItemId + 6);
                    List<Publication> oldSubList = this.activity.pendingItems.subList(the_start, newItemId);
                    List<Publication> newSubList = this.activity.pendingItems.subList(newItemId, the_end);
                    this.activity.loadedItems.clear();
                    this.activity.loadedItems.addAll(oldSubList);
                    this.activity.loadedItems.addAll(newSubList);
                }
                this.activity.publicationAdapter.setPublications(this.activity.loadedItems);
                this.activity.paginationProgress.setVisibility(View.GONE);
                this.activity.publicationAdapter.notifyDataSetChanged();
                // newItemId - the_start equals min(4, newItemId) because the_start is max(0,
                // newItemId - 4), so this scrolls to the anchor. 5 is used when the first loaded
                // item was not found in pendingItems.
                this.activity.publicationList.scrollToPosition(newItemId != -1 ? Math.min(4, newItemId) : 5);
            }
        }
    }
}
