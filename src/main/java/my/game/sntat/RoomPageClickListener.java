/*
 * Pages a RoomAdminActivity forward when direction is 0 and back for any other value. It does so
 * only when the current user has a login date, token and id. If any of the three is null, it calls
 * Utils.getCurrentUserNotif with a tag naming the listener and the page stays unchanged.
 */
package my.game.sntat;

import android.view.View;

public final class RoomPageClickListener implements View.OnClickListener {

    public final int direction;
    public final RoomAdminActivity activity;

    public RoomPageClickListener(RoomAdminActivity roomAdminActivity, int i) {
        this.direction = i;
        this.activity = roomAdminActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.direction) {
            case 0:
                // A single null among the three fields is enough to block the page change.
                if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null) {
                    Utils.getCurrentUserNotif(this.activity.getApplicationContext(), "nextPageClickListener");
                    return;
                } else {
                    this.activity.goToNextPage();
                    return;
                }
            default:
                if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null) {
                    Utils.getCurrentUserNotif(this.activity.getApplicationContext(), "prevPageClickListener");
                    return;
                } else {
                    this.activity.goToPreviousPage();
                    return;
                }
        }
    }
}
