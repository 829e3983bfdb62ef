package my.game.sntat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Keeps `adapterItems` as a window of at most 10 entries from `items` around the visible video,
 * and requests the next page at the bottom of the list.
 */
public final class VideoScrollListener2 extends RecyclerView.OnScrollListener {
    public final ListVideoActualityActivity activity;

    public VideoScrollListener2(ListVideoActualityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // get first visible position of recycler view
        int position = activity.layoutManager.findFirstVisibleItemPosition();

        // The visible position is pushed to the adapter on every state change, before any paging
        // or window rebuild.
        activity.videoAdapter.pauseOtherPlayers(position);

        // Paging starts only once scrolling has settled at the bottom. Cursor "fin" means no more
        // pages, so the window is rebuilt from `items` instead.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!activity.cursor.equals("fin")) {
                activity.acceuilService.loadVideos(position, activity.cursor);
            } else {
                // go top
                if (position == 0) {
                    // At the top with no pages left, the adapter shows the whole of `items`.
                    activity.adapterItems.clear();
                    // Append all items to adapter items
                    activity.adapterItems.addAll(activity.items);
                    // Update the adapter
                    activity.videoAdapter.setPublications(activity.adapterItems);
                    // hide progress
                    activity.progressBar.setVisibility(View.GONE);
                    // refresh adapter list
                    activity.videoAdapter.notifyDataSetChanged();
                } else {
                    int scrollTarget = 5;
                    try {

                        String itemId = activity.adapterItems.get(position).id;

                        int targetPosition = -1; // Initialize with an invalid position

                        // search item in items
                        for (int i = 0; i < activity.items.size(); i++) {
                            if (activity.items.get(i).id == itemId) {
                                targetPosition = i; // Update the targetPosition if found
                                break; // Break out of the loop once found
                            }
                        }

                        if (targetPosition != -1) {
                            // Calculate the indices for 4 elements before and 5 elements after the target
                            int startIndex = Math.max(0, targetPosition - 4);
                            int endIndex = Math.min(activity.items.size(), targetPosition + 6); // +6 to include the target item

                            // subList returns views of `items`, and addAll copies their entries
                            // into adapterItems after the clear.
                            List<Publication> slicedItems = activity.items.subList(startIndex, targetPosition); // 4 elements before target
                            List<Publication> newSlice = activity.items.subList(targetPosition, endIndex); // Elements from target position

                            activity.adapterItems.clear();
                            activity.adapterItems.addAll(slicedItems);
                            activity.adapterItems.addAll(newSlice);
                            scrollTarget = targetPosition - startIndex;
                        }
                    } catch (Exception e) {
                        // When `position` is past the end of adapterItems, get throws and the
                        // previous entry is tried. A second failure leaves adapterItems unchanged.
                        try {
                            // Fall back to the previous position if the current one is out of range

                            String itemId = activity.adapterItems.get(position -1).id;

                            int targetPosition = -1; // Initialize with an invalid position

                            // search item in items
                            for (int i = 0; i < activity.items.size(); i++) {
                                if (activity.items.get(i).id == itemId) {
                                    targetPosition = i; // Update the targetPosition if found
                                    break; // Break out of the loop once found
                                }
                            }

                            if (targetPosition != -1) {
                                // Calculate the indices for 4 elements before and 5 elements after the target
                                int startIndex = Math.max(0, targetPosition - 4);
                                int endIndex = Math.min(activity.items.size(), targetPosition + 6); // +6 to include the target item

                                List<Publication> slicedItems = activity.items.subList(startIndex, targetPosition); // 4 elements before target
                                List<Publication> newSlice = activity.items.subList(targetPosition, endIndex); // Elements from target position

                                activity.adapterItems.clear();
                                activity.adapterItems.addAll(slicedItems);
                                activity.adapterItems.addAll(newSlice);
                                scrollTarget = targetPosition - startIndex;
                            }
                        } catch (Exception ignored) {

                        }
                    }
                    // Update the adapter
                    activity.videoAdapter.setPublications(activity.adapterItems);
                    // hide progress
                    activity.progressBar.setVisibility(View.GONE);
                    // refresh adapter list
                    activity.videoAdapter.notifyDataSetChanged();
                    // After the rebuild, the target sits at index min(4, targetPosition) of the
                    // window, and the list jumps to it (to index 5 when it was not found).
                    activity.videoList.scrollToPosition(scrollTarget);
                }
            }

        }
        // This check runs separately from the bottom check, so both can run in one callback. It
        // requires both lists to be non-empty, because get(0) throws on an empty list.
        if (position == 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            String itemId = activity.items.get(position).id;
            // When the adapter's first entry differs from the first entry of `items`, the window
            // is rebuilt around the adapter's first entry.
            if (!itemId.equals(activity.adapterItems.get(position).id)) {
                int targetPosition = -1; // Initialize with an invalid position

                // search item in items
                for (int i = 0; i < activity.items.size(); i++) {
                    if (activity.items.get(i).id == activity.adapterItems.get(position).id) {
                        targetPosition = i; // Update the targetPosition if found
                        break; // Break out of the loop once found
                    }
                }

                if (targetPosition != -1) {
                    // Calculate the indices for 4 elements before and 5 elements after the target
                    int startIndex = Math.max(0, targetPosition - 4);
                    int endIndex = Math.min(activity.items.size(), targetPosition + 6); // +6 to include the target item

                    List<Publication> slicedItems = activity.items.subList(startIndex, targetPosition); // 4 elements before target
                    List<Publication> newSlice = activity.items.subList(targetPosition, endIndex); // Elements from target position

                    activity.adapterItems.clear();
                    activity.adapterItems.addAll(slicedItems);
                    activity.adapterItems.addAll(newSlice);
                }
                // Update the adapter
                activity.videoAdapter.setPublications(activity.adapterItems);
                // hide progress
                activity.progressBar.setVisibility(View.GONE);
                // refresh adapter list
                activity.videoAdapter.notifyDataSetChanged();
                // scroll to the target's position in the window
                activity.videoList.scrollToPosition(targetPosition != -1 ? Math.min(4, targetPosition) : 5);
            }
        }
    }
}
