/*
 * Moves a counters list one page forward (direction 0) or back (any other direction). If the
 * current user lacks a login date, token or id, it only calls Utils.getCurrentUserNotif with a tag
 * naming the button. If no page data has loaded yet, it loads the counters afresh. Otherwise it
 * finds the page whose label equals the current page number plus or minus one and loads that
 * page's url.
 */
package my.game.sntat;

import android.view.View;

import java.util.List;
import java.util.Map;

public final class PageNavigationListener implements View.OnClickListener {

    public final int direction;
    public final MycounterListActivity activity;

    public PageNavigationListener(MycounterListActivity activity, int direction) {
        this.direction = direction;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (direction) {
            case 0:
                // All three values must be present before any page request; if any is missing, the
                // user is sent through getCurrentUserNotif instead of a load.
                if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null) {

                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "nextPageClickListener");

                } else {
                    if (activity.pageData == null) {
                        activity.loadCounters();
                    } else {
                        // The loader shows before the lookup. If no label matches, loadPage never
                        // runs and the loader is hidden again.
                        boolean pageFound = false;
                        activity.loader.setVisibility(View.VISIBLE);
                        activity.recyclerView.setVisibility(View.GONE);

                        List<Map<String, Object>> myPage = (List<Map<String, Object>>) activity.pageData.pages;
                        for (Map<String, Object> thisPage : myPage) {
                            // Labels are compared as text: with currentPage 3 the target is "4".
                            // Each entry's "label" must be a non-null String, or this line throws.
                            // Every matching entry calls loadPage, so duplicate labels load more
                            // than once.
                            if (((String) thisPage.get("label")).equals(String.valueOf(activity.pageData.currentPage + 1))) {
                                pageFound = true;
                                activity.loadPage((String) thisPage.get("url"));
                            }
                        }
                        if (!pageFound) {
                            activity.loader.setVisibility(View.GONE);
                            activity.recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            default:
                if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null) {

                    // Same user check as the forward branch; only the tag passed to
                    // getCurrentUserNotif differs.
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "prevPageClickListener");

                } else {
                    if (activity.pageData == null) {
                        activity.loadCounters();
                    } else {

                        boolean pageFound = false;
                        activity.loader.setVisibility(View.VISIBLE);
                        activity.recyclerView.setVisibility(View.GONE);

                        List<Map<String, Object>> myPage = (List<Map<String, Object>>) activity.pageData.pages;
                        for (Map<String, Object> thisPage : myPage) {
                            // Same search toward the previous page: with currentPage 3 the target
                            // label is "2".
                            if (((String) thisPage.get("label")).equals(String.valueOf(activity.pageData.currentPage - 1))) {
                                pageFound = true;
                                activity.loadPage((String) thisPage.get("url"));
                            }
                        }
                        if (!pageFound) {
                            activity.loader.setVisibility(View.GONE);
                            activity.recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
    }

}
