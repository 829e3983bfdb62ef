/*
 * Switches away from the trend screen when a tab is clicked. Index 0 opens ListActualityActivity,
 * 1 opens ListVideoActualityActivity, and any other index opens ListMyPublicationActivity. Each
 * path pauses the trend adapter's playback, stops the activity's listening, starts the chosen
 * screen and finishes the trend screen, in that order.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

public final class TrendTabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final ListTrendActivity activity;

    public TrendTabClickListener(ListTrendActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (tabIndex) {
            case 0:
                int unused = ListTrendActivity.START_INDEX;
                try {
                    // Any exception from pauseAll is swallowed, so navigation goes ahead even if
                    // pausing fails.
                    activity.trendAdapter.pauseAll();
                } catch (Exception ignored) {}
                activity.stopListening();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListActualityActivity.class));
                // finish() removes the trend screen, so Back from the new screen does not return
                // to it.
                activity.finish();
                return;
            case 1:
                int unused2 = ListTrendActivity.START_INDEX;
                try {
                    activity.trendAdapter.pauseAll();
                } catch (Exception ignored) {}
                activity.stopListening();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListVideoActualityActivity.class));
                activity.finish();
                return;
            default:
                int unused3 = ListTrendActivity.START_INDEX;
                try {
                    activity.trendAdapter.pauseAll();
                } catch (Exception ignored) {}
                activity.stopListening();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListMyPublicationActivity.class));
                activity.finish();
                return;
        }
    }
}
