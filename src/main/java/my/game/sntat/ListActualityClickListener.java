/*
 * Navigation out of ListActualityActivity: action 0 opens ListTrendActivity, 1 opens
 * ListVideoActualityActivity, and any other value opens ListMyPublicationActivity. Each branch
 * first releases the adapter's players, ignoring any exception so that a failure there does not
 * block navigation. It then calls releaseConnections, starts the target and finishes this
 * activity, so back does not return here.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

public final class ListActualityClickListener implements View.OnClickListener {
    public final ListActualityActivity activity;
    public final int action;

    public ListActualityClickListener(ListActualityActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        final ListActualityActivity activity = this.activity;
        switch (action) {

            case 0:
                try {
                    // A failure while releasing players is ignored, and the move to the next
                    // screen still happens.
                    activity.adapter.releasePlayers();
                } catch (Exception ignored) {
                }
                activity.releaseConnections();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListTrendActivity.class));
                activity.finish();
                break;

            case 1:
                try {
                    activity.adapter.releasePlayers();
                } catch (Exception ignored) {
                }
                activity.releaseConnections();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListVideoActualityActivity.class));
                activity.finish();
                break;

            default:
                try {
                    activity.adapter.releasePlayers();
                } catch (Exception ignored) {
                }
                activity.releaseConnections();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListMyPublicationActivity.class));
                activity.finish();
                break;
        }

    }

}
