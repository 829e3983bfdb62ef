// Stand-in for the circular seek bar: draws a ring with an arc for its progress (out of its max,
// 100) and, unless turned off, the progress as text in the middle.
package hiennguyen.me.circleseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleSeekBar extends View {
    private int progress, max = 100;
    private boolean showText = true;
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG), text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleSeekBar(Context context) { this(context, null); }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(12);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(40);
    }

    /** Sets the progress shown and redraws. */
    public void setProgressDisplayAndInvalidate(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgressDisplay() { return progress; }

    public void setMaxProgress(int max) { this.max = max; invalidate(); }

    public void setIsShowText(boolean show) { showText = show; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f - 8;
        RectF box = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        ring.setColor(Color.LTGRAY);
        canvas.drawOval(box, ring);
        ring.setColor(Color.rgb(0, 150, 136));
        canvas.drawArc(box, -90, 360f * progress / max, false, ring);
        if (showText) canvas.drawText(String.valueOf(progress), getWidth() / 2f, getHeight() / 2f + 14, text);
    }
}
