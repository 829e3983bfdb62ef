/*
 * Sends every touch on the view to the activity's swipeDetector gesture detector and returns true.
 * Returning true consumes the event, so the view's own click and long-press handling never
 * receives it.
 */
package my.game.sntat;

import android.view.MotionEvent;
import android.view.View;

public final class OtherUserStoryTouchListener implements View.OnTouchListener {
    public final OtherUserStoryActivity activity;

    public OtherUserStoryTouchListener(OtherUserStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final OtherUserStoryActivity activity = this.activity;
        activity.swipeDetector.detector.onTouchEvent(event);
        return true;
    }

}
