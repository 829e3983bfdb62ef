package my.game.sntat;

import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import paging.PageState;

/**
 * Next (action 0) and previous (any other action) buttons for the paged donation list.
 */
public final class DonatePageClickListener implements View.OnClickListener {
    public final int action;
    public final DonateActivity activity;

    public DonatePageClickListener(DonateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        DonateActivity activity = this.activity;

        switch (action) {
            case 0:
                // Before any page info exists, the first list is loaded instead of paging.
                if (activity.pageData != null) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.donateRecycler.setVisibility(View.GONE);
                    PageState pageInfo = activity.pageData;
                    List<Map<String, String>> pages = (List<Map<String, String>>)pageInfo.links;
                    // The target page is found by matching a link's label to currentPage + 1 as
                    // text. From page 3, Next looks for "4". If no label matches, nothing loads
                    // and the progress bar stays visible.
                    String pageLabel = String.valueOf(pageInfo.currentPage + 1);
                    Iterator<Map<String, String>> iterator = pages.iterator();
                    // The loop does not stop at the first match, so every link with the matching
                    // label is loaded.
                    while (iterator.hasNext()) {
                        Map<String, String> page = iterator.next();
                        if (((String)page.get("label")).equals(pageLabel)) {
                            activity.loadPage((String)page.get("url"));
                        }
                    }
                } else {
                    activity.loadDonates();
                }
                return;

            default:
                if (activity.pageData != null) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.donateRecycler.setVisibility(View.GONE);
                    PageState pageInfo = activity.pageData;
                    List<Map<String, String>> pages = (List<Map<String, String>>)pageInfo.links;
                    // Same lookup one page back: from page 3 it looks for "2".
                    String pageLabel = String.valueOf(pageInfo.currentPage - 1);
                    Iterator<Map<String, String>> iterator = pages.iterator();
                    while (iterator.hasNext()) {
                        Map<String, String> page = iterator.next();
                        if (((String)page.get("label")).equals(pageLabel)) {
                            activity.loadPage((String)page.get("url"));
                        }
                    }
                } else {
                    activity.loadDonates();
                }
                return;
        }
    }
}
