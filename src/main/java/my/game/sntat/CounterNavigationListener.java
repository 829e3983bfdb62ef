/*
 * Click handler for BuyCounterActivity whose action selects one of four behaviours: 0 loads the
 * next page of counters, 1 the previous page, 2 opens SellCounterActivity, and any other value
 * opens MycounterListActivity. Paging reads the activity's counterData, whose links list holds
 * maps with "label" and "url" entries, and loads the url of the link labelled with the
 * neighbouring page number through loadPage. While counterData is still null, loadCounters runs
 * instead.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

import java.util.List;
import java.util.Map;

import pagination.PageInfo;

public final class CounterNavigationListener implements View.OnClickListener {
    /**
     * Chooses the branch taken in onClick; fixed at construction.
     */
    public final int action;

    public final BuyCounterActivity activity;

    public CounterNavigationListener(BuyCounterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (this.action) {
            case 0: {
                // Paging needs a logged-in user, with login date, token and id all set; otherwise
                // getCurrentUserNotif is called with a tag naming this listener.
                if (Utils.getCurrentUser().getUserDateLogin() != null
                        && Utils.getCurrentUser().getUserToken() != null
                        && Utils.getCurrentUser().getUserId() != null) {
                    // The loading bar replaces the list until the new page arrives.
                    if (this.activity.counterData != null) {
                        this.activity.loadingBar.setVisibility(View.VISIBLE);
                        this.activity.counterList.setVisibility(View.GONE);
                        PageInfo pageInfo = this.activity.counterData;
                        List links = (List) pageInfo.links;
                        // The target label is the next page number as text, so on page 3 it is
                        // "4"; the loop doesn't stop at the first match, so every link with that
                        // label is loaded.
                        String targetLabel = String.valueOf(pageInfo.currentPage + 1);
                        boolean found = false;
                        for (Map link : (List<Map>) links) {
                            if (((String) link.get("label")).equals(targetLabel)) {
                                found = true;
                                this.activity.loadPage((String) link.get("url"));
                            }
                        }
                        // With no link for the next page, as on the last page, the list comes back
                        // and nothing loads.
                        if (!found) {
                            this.activity.loadingBar.setVisibility(View.GONE);
                            this.activity.counterList.setVisibility(View.VISIBLE);
                        }
                    } else {
                        this.activity.loadCounters();
                    }
                } else {
                    Utils.getCurrentUserNotif(this.activity.getApplicationContext(), "nextPageClickListener");
                }
                return;
            }
            case 1: {
                if (Utils.getCurrentUser().getUserDateLogin() != null
                        && Utils.getCurrentUser().getUserToken() != null
                        && Utils.getCurrentUser().getUserId() != null) {
                    if (this.activity.counterData != null) {
                        this.activity.loadingBar.setVisibility(View.VISIBLE);
                        this.activity.counterList.setVisibility(View.GONE);
                        PageInfo pageInfo = this.activity.counterData;
                        List links = (List) pageInfo.links;
                        // On page 3 this looks for the link labelled "2".
                        String targetLabel = String.valueOf(pageInfo.currentPage - 1);
                        for (Map link : (List<Map>) links) {
                            if (((String) link.get("label")).equals(targetLabel)) {
                                this.activity.loadPage((String) link.get("url"));
                            }
                        }
                    } else {
                        this.activity.loadCounters();
                    }
                } else {
                    Utils.getCurrentUserNotif(this.activity.getApplicationContext(), "prevPageClickListener");
                }
                return;
            }
            case 2: {
                // The sell screen gets the current total and both percentage settings from Utils;
                // this screen then finishes so it is left off the back stack.
                Intent intent = new Intent(this.activity.getApplicationContext(), SellCounterActivity.class);
                intent.putExtra("fromWhere", "sellCounter");
                intent.putExtra("currentCounter", this.activity.totalAmount);
                intent.putExtra("pourcentageCounter", Utils.pourcentageCounter);
                intent.putExtra("pourcentagePoint", Utils.pourcentagePoint);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            }
            default: {
                Intent intent = new Intent(this.activity.getApplicationContext(), MycounterListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            }
        }
    }
}
