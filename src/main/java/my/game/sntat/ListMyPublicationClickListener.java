/*
 * Navigation out of ListMyPublicationActivity: 0 opens AddPublicationActivity, 1 AddVideoActivity,
 * 2 ListActualityActivity, 3 ListTrendActivity, and any other value ListVideoActualityActivity.
 * Each branch releases the adapter's players inside a try that ignores Exception, then calls
 * releaseResources, then starts the target. Every branch except case 1 also finishes this
 * activity.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;

public final class ListMyPublicationClickListener implements View.OnClickListener {
    public final ListMyPublicationActivity activity;
    public final int action;

    public ListMyPublicationClickListener(ListMyPublicationActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        final ListMyPublicationActivity activity = this.activity;
        switch (action) {

            case 0:
                // Exceptions from releasePlayers are ignored so that releaseResources and
                // navigation still run.
                try {
                    activity.adapter.releasePlayers();
                } catch (Exception ignored) {
                }
                activity.releaseResources();
                activity.startActivity(new Intent(activity.getApplicationContext(), AddPublicationActivity.class));
                activity.finish();
                break;

            case 1:
                try {
                    activity.adapter.releasePlayers();
                } catch (Exception ignored) {
                }
                activity.releaseResources();
                activity.startActivity(new Intent(activity.getApplicationContext(), AddVideoActivity.class));
                // Without finish, this activity stays beneath AddVideoActivity and back returns to
                // it, with its players and resources already released.
                break;
            case 2:
                try {
                    activity.adapter.releasePlayers();
                } catch (Exception ignored) {
                }
                activity.releaseResources();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListActualityActivity.class));
                activity.finish();
                break;

            case 3:
                try {
                    activity.adapter.releasePlayers();
                } catch (Exception ignored) {
                }
                activity.releaseResources();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListTrendActivity.class));
                activity.finish();
                break;

            default:
                try {
                    activity.adapter.releasePlayers();
                } catch (Exception ignored) {
                }
                activity.releaseResources();
                activity.startActivity(new Intent(activity.getApplicationContext(), ListVideoActualityActivity.class));
                activity.finish();
                break;
        }

    }

}
