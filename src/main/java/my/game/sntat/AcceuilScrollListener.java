/*
 * Asks for the next page of stories when the horizontal story list stops scrolling at its right
 * end. It does this only while the shared cursor in Utils is not "fin".
 */
package my.game.sntat;

import androidx.recyclerview.widget.RecyclerView;

public final class AcceuilScrollListener extends RecyclerView.OnScrollListener {
    public final AcceuilActivity activity;

    public AcceuilScrollListener(AcceuilActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        // Direction 1 asks whether the list can still scroll toward its end, and state 0 is
        // RecyclerView's idle state. The load therefore fires once the user has come to rest at
        // the last item, and not while flinging.
        if (!view.canScrollHorizontally(1) && scrollState == 0 && !Utils.cursorStory.equals("fin")) {
            // The shared story list is rebuilt from myStory before the page for the current cursor
            // is requested.
            Utils.story.clear();
            Utils.story.addAll(0, Utils.myStory);
            this.activity.acceuilService.loadStories(Utils.cursorStory);
        }
    }
}
