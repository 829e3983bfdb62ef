/*
 * Updates the activity's progress bar and its percentage text from a stored float, as a Runnable
 * that touches views and so must run on the main thread; every mode value does the same thing.
 */
package my.game.sntat;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressUpdateTask implements Runnable {
    /**
     * Percentage to show; the bar gets the truncated int while the text rounds.
     */
    public final float progress;
    public final int mode;
    public final Activity activity;

    /**
     * The activity must contain views with ids prog and progressText, or run() will fail on a
     * missing view.
     */
    public ProgressUpdateTask(Activity activity, float f, int i) {
        this.mode = i;
        this.activity = activity;
        this.progress = f;
    }

    @Override
    public final void run() {
        Activity activity;
        switch (this.mode) {
            // For a progress of 42.6 the bar is set to 42 and the text reads "43%", since %.0f
            // rounds.
            case 0:
                activity = this.activity;
                ((ProgressBar) activity.findViewById(R.id.prog)).setProgress((int) this.progress);
                ((TextView) activity.findViewById(R.id.progressText)).setText(String.format("%.0f%%", new Object[]{Float.valueOf(this.progress)}));
                return;
            case 1:
                activity = this.activity;
                ((ProgressBar) activity.findViewById(R.id.prog)).setProgress((int) this.progress);
                ((TextView) activity.findViewById(R.id.progressText)).setText(String.format("%.0f%%", new Object[]{Float.valueOf(this.progress)}));
                return;
            case 2:
                activity = this.activity;
                ((ProgressBar) activity.findViewById(R.id.prog)).setProgress((int) this.progress);
                ((TextView) activity.findViewById(R.id.progressText)).setText(String.format("%.0f%%", new Object[]{Float.valueOf(this.progress)}));
                return;
            default:
                activity = this.activity;
                ((ProgressBar) activity.findViewById(R.id.prog)).setProgress((int) this.progress);
                ((TextView) activity.findViewById(R.id.progressText)).setText(String.format("%.0f%%", new Object[]{Float.valueOf(this.progress)}));
                return;
        }
    }
}
