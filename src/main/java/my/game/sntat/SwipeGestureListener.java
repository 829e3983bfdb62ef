/*
 * Turns a horizontal fling into onSwipeRight or onSwipeLeft on the given listener; the
 * GestureDetector calls these methods only for touch events passed to it.
 */
package my.game.sntat;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    public final GestureDetector detector;
    public final SwipeDetector$SwipeListener listener;

    public SwipeGestureListener(Context context, SwipeDetector$SwipeListener swipeListener) {
        this.listener = swipeListener;
        this.detector = new GestureDetector(context, this);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();
            // A fling counts only when it is mostly horizontal, over 100 px long and faster than
            // 100 px/s, so a move from x 50 to 300 with 40 px of vertical travel is a right swipe.
            if (Math.abs(x) > Math.abs(y) && Math.abs(x) > 100.0f && Math.abs(velocityX) > 100.0f) {
                if (x > 0.0f) {
                    this.listener.onSwipeRight();
                    return true;
                }
                this.listener.onSwipeLeft();
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }
}
