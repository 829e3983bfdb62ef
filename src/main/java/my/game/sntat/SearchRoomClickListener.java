/*
 * Handles two SearchRoomActivity buttons, chosen by type. Type 0 leaves for SearchFRActivity; any
 * other type runs searchRoom once the current user has a getUserCodeParrainage value and a token.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

public final class SearchRoomClickListener implements View.OnClickListener {

    public final int type;
    public final SearchRoomActivity activity;

    public SearchRoomClickListener(SearchRoomActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        switch (type) {
            case 0: {
                SearchRoomActivity aSRA = activity;
                // The receiver is unregistered before the activity finishes, so it does not stay
                // registered with the local broadcast manager afterwards.
                Utils.getLocalBroadcastManager(aSRA.getApplicationContext()).unregisterReceiver(aSRA.receiver);
                aSRA.startActivity(new Intent(aSRA.getApplicationContext(), SearchFRActivity.class));
                // finish removes this screen, so going back from SearchFRActivity does not return
                // here.
                aSRA.finish();
                return;
            }
            default: {
                SearchRoomActivity aSRA = activity;
                // If either value is null, getCurrentUserNotif is called with this listener's tag
                // in place of searchRoom.
                if (Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserToken() == null)
                    Utils.getCurrentUserNotif(aSRA.getApplicationContext(), "searchRoomClickListener");
                else aSRA.searchRoom();
                return;
            }
        }
    }
}
