package my.game.sntat;

import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * Paging buttons of the history list: action 0 loads the next page, any other the previous one.
 * The page is found among historyPage.links by its label, e.g. from page 2 "next" takes the link
 * labelled "3". Before any page has arrived, the first page is loaded again.
 */
public final class ListHistoriquePageListener implements View.OnClickListener {
    public final ListHistoriqueActivity activity;
    public final int action;

    public ListHistoriquePageListener(ListHistoriqueActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        ListHistoriqueActivity activity = this.activity;
        if (activity.historyPage == null) {
            activity.loadHistory();
            return;
        }
        int page = activity.historyPage.currentPage + (action == 0 ? 1 : -1);
        for (Map map : (List<Map>) activity.historyPage.links) {
            if (String.valueOf(page).equals(map.get("label"))) {
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.historiqueListRecycle.setVisibility(View.GONE);
                activity.fetchPage((String) map.get("url"));
            }
        }
    }
}
