/*
 * Action 0 moves the support list one page forward and action 1 moves it one page back. Any other
 * action opens the profile screen and closes this one. Paging shows the loading bar, hides the
 * list, and then loads the URL of each page entry whose label equals the current index plus or
 * minus one. When no page info has been loaded yet, it fetches the list again instead.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

import java.util.List;
import java.util.Map;

public final class SupportPagerClickListener implements View.OnClickListener {
    public final int action;
    public final SupportActivity activity;
    public SupportPagerClickListener(SupportActivity activity , int action){
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (action){
            case 0 :{
                if(activity.pageInfo!=null){
                    activity.loadingBar.setVisibility(View.VISIBLE);
                    activity.contactList.setVisibility(View.GONE);
                    List pages = (List) activity.pageInfo.pages;
                    // With pageIndex 3, this looks for the label "4"; when no entry matches,
                    // nothing is loaded here and the list stays hidden.
                    String targetPage = String.valueOf(activity.pageInfo.pageIndex+1);
                    // Every matching entry calls loadPage, so entries with the same label would
                    // each start a load.
                    for (Map map:(List<Map>) pages){
                        if(((String) map.get("label"))
                                .equals(targetPage)){
                            activity.loadPage((String) map.get("url"));
                        }
                    }
                } else {
                    activity.fetchSupportList();
                }
                break;
            }
            case 1 :{
                if(activity.pageInfo!=null){
                    activity.loadingBar.setVisibility(View.VISIBLE);
                    activity.contactList.setVisibility(View.GONE);
                    List pages = (List) activity.pageInfo.pages;
                    // With pageIndex 3, this looks for the label "2"; the lookup is otherwise the
                    // same as the forward case.
                    String targetPage = String.valueOf(activity.pageInfo.pageIndex-1);
                    for (Map map:(List<Map>) pages){
                        if(((String) map.get("label"))
                                .equals(targetPage)){
                            activity.loadPage((String) map.get("url"));
                        }
                    }
                } else {
                    activity.fetchSupportList();
                }
                break;
            }
            default: {
                int defaultCode = SupportActivity.CODE;
                activity.startActivity(new Intent(activity.getApplicationContext(), profilActivity.class));
                // The profile screen is started before finish, so leaving it does not return to
                // this screen.
                activity.finish();
            }
        }


    }
}
