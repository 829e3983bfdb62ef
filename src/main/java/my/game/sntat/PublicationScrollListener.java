/*
 * Keeps the user's publication list in step with a smaller window, displayedPublications, drawn
 * from the full publications list. On each scroll state change it pauses every player except the
 * one at the first visible position. When scrolling stops at the bottom, it either asks
 * acceuilService for the next page or, once the cursor is fin, rebuilds the window around the
 * visible item and jumps into it. When scrolling stops at the top, it re-centres the window if its
 * first item is not the full list's first.
 */
package my.game.sntat;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class PublicationScrollListener extends RecyclerView.OnScrollListener
{
    public final ListMyPublicationActivity activity;

    public PublicationScrollListener(ListMyPublicationActivity activity)
    {
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
        ListMyPublicationActivity activity = this.activity;
        // pauseOtherPlayers runs on every state change, before any list change, using the first
        // visible position.
        int findFirstVisibleItemPosition = activity.layoutManager.findFirstVisibleItemPosition();
        activity.adapter.pauseOtherPlayers(findFirstVisibleItemPosition);
        // canScrollVertically(1) returns false when the list cannot move further down. State 0 is
        // SCROLL_STATE_IDLE, so the block below runs only when scrolling stops at the bottom.
        boolean canScrollVertically = recyclerView.canScrollVertically(1);
        final ArrayList publications = activity.publications;
        final ArrayList displayedPublications = activity.displayedPublications;
        if (!canScrollVertically && newState == 0)
        {
            if (!activity.cursor.equals("fin"))
            {
                activity.acceuilService.loadMyPublications(findFirstVisibleItemPosition, activity.cursor);
            }
            else if (findFirstVisibleItemPosition == 0)
            {
                displayedPublications.clear();
                displayedPublications.addAll(publications);
                activity.adapter.setPublications(displayedPublications);
                activity.paginationProgress.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
            }
            else
            {
                // Falls back to the previous item when the visible position is out of range
                String visibleId = null;
                boolean hasVisibleId = true;
                // 5 is the jump target used when no visible item is matched in the full list.
                int scrollTo = 5;
                try
                {
                    visibleId = ((Publication) displayedPublications.get(findFirstVisibleItemPosition)).id;
                }
                catch (Exception unused)
                {
                    try
                    {
                        visibleId = ((Publication) displayedPublications.get(findFirstVisibleItemPosition - 1)).id;
                    }
                    catch (Exception unused2)
                    {
                        hasVisibleId = false;
                    }
                }
                if (hasVisibleId)
                {
                    try
                    {
                        int index = -1;
                        for (int j = 0; j < publications.size(); j++)
                        {
                            if (((Publication) publications.get(j)).id == visibleId)
                            {
                                index = j;
                                break;
                            }
                        }
                        if (index != -1)
                        {
                            // The window holds up to 4 items before the match and up to 6 starting
                            // at it. For index 10 it holds items 6 to 15, with the match at
                            // position 4. For index 2 it holds items 0 to 7, with the match at
                            // position 2.
                            List before = publications.subList(Math.max(0, index - 4), index);
                            List after = publications.subList(index, Math.min(publications.size(), index + 6));
                            displayedPublications.clear();
                            displayedPublications.addAll(before);
                            displayedPublications.addAll(after);
                            scrollTo = before.size();
                        }
                    }
                    catch (Exception unused3)
                    {
                    }
                }
                activity.adapter.setPublications(displayedPublications);
                activity.paginationProgress.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
                // Jumps to the matched item in the rebuilt window, or to position 5 without a match.
                activity.postsRecycler.scrollToPosition(scrollTo);
            }
        }
        // This second check runs on every idle state, including right after the block above, and
        // acts only when the window's first item is not the full list's first.
        if (findFirstVisibleItemPosition == 0 && newState == 0)
        {
            String firstId = ((Publication) publications.get(findFirstVisibleItemPosition)).id;
            String displayedId = ((Publication) displayedPublications.get(findFirstVisibleItemPosition)).id;
            if (!firstId.equals(displayedId))
            {
                // The window is rebuilt around the index of its current first item. The jump goes
                // to that item's new position, at most 4, or to 5 when no match is found.
                int index = -1;
                for (int j = 0; j < publications.size(); j++)
                {
                    if (((Publication) publications.get(j)).id == displayedId)
                    {
                        index = j;
                        break;
                    }
                }
                if (index != -1)
                {
                    List before = publications.subList(Math.max(0, index - 4), index);
                    List after = publications.subList(index, Math.min(publications.size(), index + 6));
                    displayedPublications.clear();
                    displayedPublications.addAll(before);
                    displayedPublications.addAll(after);
                }
                activity.adapter.setPublications(displayedPublications);
                activity.paginationProgress.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
                activity.postsRecycler.scrollToPosition(index != -1 ? Math.min(4, index) : 5);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        // Only delegates to the base class. All handling happens when the scroll state changes.
        super.onScrolled(recyclerView, dx, dy);
    }
}
