/*
 * Keeps a feed list's visible slice in step with scrolling. Each scroll-state change pauses the
 * media players other than the one at the first visible row. When scrolling settles, it either
 * asks the activity's service for the next page or rebuilds displayedPosts as a window of up to
 * ten entries around an anchor post from the full posts list. All state (layoutManager, adapter,
 * cursor, posts, displayedPosts, newsList) lives on the activity and is read and changed in place
 * here. After every rebuild the adapter is pointed at displayedPosts and refreshed.
 */
package my.game.sntat;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ActualityScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The owner of every list, adapter and cursor this listener reads or changes; edits to its
     * displayedPosts here are edits to the activity's own list.
     */
    public final ListActualityActivity activity;

    public ActualityScrollListener(ListActualityActivity listActualityActivity) {
        this.activity = listActualityActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        ListActualityActivity listActualityActivity = this.activity;
        // The first visible row is the anchor both for pausing players and for the window rebuilds
        // below.
        int findFirstVisibleItemPosition = listActualityActivity.layoutManager.findFirstVisibleItemPosition();
        listActualityActivity.adapter.pauseOtherPlayers(findFirstVisibleItemPosition);
        // Acts only when the list cannot scroll further down and the scroll has come to rest
        // (newState 0 is RecyclerView.SCROLL_STATE_IDLE). While the cursor is anything but the
        // literal "fin", more items are fetched; once it is "fin", the window is rebuilt from the
        // posts already held.
        if (!recyclerView.canScrollVertically(1) && newState == 0) {
            if (!listActualityActivity.cursor.equals("fin")) {
                listActualityActivity.acceuilService.loadActuality(findFirstVisibleItemPosition, listActualityActivity.cursor);
            } else if (findFirstVisibleItemPosition == 0) {
                listActualityActivity.displayedPosts.clear();
                listActualityActivity.displayedPosts.addAll(listActualityActivity.posts);
                listActualityActivity.adapter.setPublications(listActualityActivity.displayedPosts);
                listActualityActivity.adapter.notifyDataSetChanged();
            } else {
                int scrollTo = 5;
                try {
                    String currentId;
                    // If the first visible position is past the end of displayedPosts, get throws
                    // and the row before it is used instead. If that also fails, the outer catch
                    // leaves the list as it was and scrollTo stays 5.
                    try {
                        currentId = ((Publication) listActualityActivity.displayedPosts.get(findFirstVisibleItemPosition)).id;
                    } catch (Exception e) {
                        // Fall back to the previous displayed post
                        currentId = ((Publication) listActualityActivity.displayedPosts.get(findFirstVisibleItemPosition - 1)).id;
                    }

                    // Find the index of the same post in the full list (displayed posts are taken from it)
                    int index = -1;
                    for (int position = 0; position < listActualityActivity.posts.size(); position++) {
                        if (((Publication) listActualityActivity.posts.get(position)).id == currentId) {
                            index = position;
                            break;
                        }
                    }

                    // Window example: an anchor at index 12 of 20 posts gives previousFour =
                    // posts[8..11] and nextSix = posts[12..17], which is ten items with the anchor
                    // at display position 4. At index 2 it gives posts[0..1] plus posts[2..7],
                    // with the anchor at position 2.
                    if (index != -1) {
                        // Get the previous four values
                        List previousFour = listActualityActivity.posts.subList(Math.max(0, index - 4), index);

                        // Get the next six values
                        List nextSix = listActualityActivity.posts.subList(index, Math.min(listActualityActivity.posts.size(), index + 6));

                        // Combine both lists into the displayed list
                        listActualityActivity.displayedPosts.clear();
                        listActualityActivity.displayedPosts.addAll(previousFour);
                        listActualityActivity.displayedPosts.addAll(nextSix);
                        // scrollTo equals the number of posts placed before the anchor, so the
                        // scroll target is the anchor post itself.
                        scrollTo = previousFour.size();
                    }
                } catch (Exception e) {
                    // Keep the displayed list unchanged
                }

                // The adapter is refreshed and the list jumps to the anchor, or to position 5 when
                // no anchor was found.
                listActualityActivity.adapter.setPublications(listActualityActivity.displayedPosts);
                listActualityActivity.adapter.notifyDataSetChanged();
                listActualityActivity.newsList.scrollToPosition(scrollTo);
            }
        }

        // Runs independently of the block above, even right after it. When the top row is reached
        // at rest and the slice does not begin with the first post, the window is shifted back
        // around the post now at the top. Both posts and displayedPosts must hold at least one
        // entry here, or get(0) throws.
        if (findFirstVisibleItemPosition == 0 && newState == 0) {
            String firstId = ((Publication) listActualityActivity.posts.get(findFirstVisibleItemPosition)).id;
            String displayedId = ((Publication) listActualityActivity.displayedPosts.get(findFirstVisibleItemPosition)).id;
            // Right after the full reset at the top, the two first ids match, so nothing more
            // happens.
            if (!firstId.equals(displayedId)) {
                int index = -1;
                for (int position = 0; position < listActualityActivity.posts.size(); position++) {
                    if (((Publication) listActualityActivity.posts.get(position)).id == displayedId) {
                        index = position;
                        break;
                    }
                }

                if (index != -1) {
                    // Get the previous four values
                    List previousFour = listActualityActivity.posts.subList(Math.max(0, index - 4), index);

                    // Get the next six values
                    List nextSix = listActualityActivity.posts.subList(index, Math.min(listActualityActivity.posts.size(), index + 6));

                    listActualityActivity.displayedPosts.clear();
                    listActualityActivity.displayedPosts.addAll(previousFour);
                    listActualityActivity.displayedPosts.addAll(nextSix);
                }

                listActualityActivity.adapter.setPublications(listActualityActivity.displayedPosts);
                listActualityActivity.adapter.notifyDataSetChanged();
                // Math.min(4, index) equals the size of previousFour, so the former top post stays
                // the target. For example, index 3 gives posts[0..2] before it, and the list
                // scrolls to 3. With no match, displayedPosts is left unchanged and the list jumps
                // to position 5.
                listActualityActivity.newsList.scrollToPosition(index != -1 ? Math.min(4, index) : 5);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

}
