package my.game.sntat;

import android.view.View;

/** Paging buttons of the blocked users list: action 0 goes to the next page, any other to the previous one. */
public final class PageNavClickListener implements View.OnClickListener {
    public final ListBlockUserActivity activity;
    public final int action;

    public PageNavClickListener(ListBlockUserActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        if (action == 0) {
            activity.goToNextPage();
        } else {
            activity.goToPreviousPage();
        }
    }
}
