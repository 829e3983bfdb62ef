package my.game.sntat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The game wheel of activity_circle_outside_room: one equal slice per item, filled with the item's
 * colour (IntPair.count) and showing its icon (IntPair.limit, a drawable id). The whole view turns
 * through setRotation. start() turns it without end while the players wait; spin(start, end) turns
 * it from start for three full turns and stops on end after 2 s, the delay after which the activity
 * shows the result; setAngles and rotateTo then hold it on the winner's angle. spinning is true
 * while an animation runs (WheelAnimationEndListener clears it).
 */
public class RouletteWheelView extends View {
    public boolean spinning;
    public float startAngle;
    public float endAngle;
    public List<IntPair> items = new ArrayList<>();
    public ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RouletteWheelView(Context context) {
        this(context, null);
    }

    public RouletteWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<IntPair> items) {
        this.items = items;
        invalidate();
    }

    /** Turns the wheel without end, one turn a second and a half, until spin or rotateTo. */
    public void start() {
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        run(1);
    }

    /** Turns from start to end plus three full turns in 2 s, slowing down, and stops on end. */
    public void spin(float start, float end) {
        stopAnimation();
        startAngle = start;
        endAngle = end;
        animator = ValueAnimator.ofFloat(start, end + 3 * 360f);
        animator.setDuration(2000);
        animator.setInterpolator(new DecelerateInterpolator());
        run(0);
    }

    /** Keeps the angles of the last result and holds the wheel on its end angle. */
    public void setAngles(float start, float end) {
        startAngle = start;
        endAngle = end;
        rotateTo(end);
    }

    /** Stops any animation and sets the wheel on angle. */
    public void rotateTo(float angle) {
        stopAnimation();
        setRotation(angle);
    }

    private void run(int variant) {
        animator.addUpdateListener(new RouletteRotationListener(this, variant));
        animator.addListener(new WheelAnimationEndListener(this, variant));
        spinning = true;
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        spinning = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = items.size();
        if (n == 0) return;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        float sweep = 360f / n;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < n; i++) {
            IntPair item = items.get(i);
            paint.setColor(item.count);
            canvas.drawArc(oval, i * sweep - 90f, sweep, true, paint);
            Drawable icon = getContext().getDrawable(item.limit);
            if (icon != null) {
                double mid = Math.toRadians(i * sweep - 90f + sweep / 2);
                float ix = cx + (float) (Math.cos(mid) * r * 0.65), iy = cy + (float) (Math.sin(mid) * r * 0.65);
                int half = (int) (r * 0.15f);
                icon.setBounds((int) ix - half, (int) iy - half, (int) ix + half, (int) iy + half);
                icon.draw(canvas);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, r, paint);
    }
}
