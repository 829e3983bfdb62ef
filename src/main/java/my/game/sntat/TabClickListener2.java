/*
 * Leaves the video list for another list screen when a tab is tapped: index 0 opens
 * ListActualityActivity, 1 opens ListTrendActivity and any other value opens
 * ListMyPublicationActivity. Each branch releases the players, stops listening, starts the target
 * and finishes the video screen.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

public final class TabClickListener2 implements View.OnClickListener {
    public final int index;
    public final ListVideoActualityActivity activity;

    public TabClickListener2(ListVideoActualityActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                // Any failure while releasing players is swallowed so that navigation still goes
                // ahead.
                try {
                    activity.videoAdapter.releasePlayers();
                } catch (Exception ignored) {}

                activity.stopListening();
                // The intent uses the application context and no flags, and finish() then removes
                // the video screen from the back stack.
                activity.startActivity(new Intent(activity.getApplicationContext(), ListActualityActivity.class));

                activity.finish();
                break;
            case 1:
                try {
                    activity.videoAdapter.releasePlayers();
                } catch (Exception ignored) {}

                activity.stopListening();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListTrendActivity.class));
                activity.finish();
                break;

            default:
                try {
                    activity.videoAdapter.releasePlayers();
                } catch (Exception ignored) {}

                activity.stopListening();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListMyPublicationActivity.class));
                activity.finish();
                break;
        }
    }
}
