/*
 * Handles the next and previous page buttons of listFilsActivity. An action of 0 calls
 * goToNextPage and any other value calls goToPreviousPage, each only when the current user has a
 * login date, a token and an id.
 */
package my.game.sntat;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {
    public final int action;
    public final listFilsActivity activity;

    public PageClickListener(listFilsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override

    public final void onClick(View v) {
        int pageNumberCount = listFilsActivity.DEFAULT_INDEX;
        int i = this.action;
        listFilsActivity activity = this.activity;
        switch (i) {
            case 0:
                // If any of the three is null, Utils.getCurrentUserNotif is called with a tag
                // naming the button instead of changing page.
                if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null) {
                    activity.goToNextPage();
                    return;
                }
                Utils.getCurrentUserNotif(activity.getApplicationContext(), "nextPageClickListener");
                return;
            default:
                if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null) {
                    activity.goToPreviousPage();
                    return;
                }
                Utils.getCurrentUserNotif(activity.getApplicationContext(), "prevPageClickListener");
        }
    }
}
