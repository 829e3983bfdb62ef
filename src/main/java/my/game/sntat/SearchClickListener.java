/*
 * A single click handler for SearchFRActivity whose behavior depends on mode. Mode 0 leaves for
 * SearchRoomActivity. Any other mode starts a search when the current user has both a referral
 * code and a token, and otherwise calls Utils.getCurrentUserNotif with the tag
 * searchClickListener.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

public final class SearchClickListener implements View.OnClickListener
{
    public final int mode;
    public final SearchFRActivity activity;

    public SearchClickListener(SearchFRActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (mode)
        {
            case 0:
                SearchFRActivity  searchFRActivity = this.activity;

                // The activity's receiver is unregistered before the activity finishes, so it
                // stops getting local broadcasts once the search room screen opens.
                Utils.getLocalBroadcastManager(searchFRActivity.getApplicationContext()).unregisterReceiver(searchFRActivity.broadcastReceiver);
                searchFRActivity.startActivity(new Intent(searchFRActivity.getApplicationContext(), SearchRoomActivity.class));
                searchFRActivity.finish();
                break;

            default:
                SearchFRActivity  searchFRActivity2 = this.activity;

                // the user already has a referral code and a token
                if(Utils.getCurrentUser().getUserCodeParrainage()!=null && Utils.getCurrentUser().getUserToken()!=null)
                {
                    searchFRActivity2.startSearch();
                }
                else
                {
                    Utils.getCurrentUserNotif(searchFRActivity2.getApplicationContext(), "searchClickListener");
                }
        }
    }
}
