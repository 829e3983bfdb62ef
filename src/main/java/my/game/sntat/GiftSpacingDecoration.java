/*
 * Reserves a strip below each item and draws over it a centred row of short dashes, one per
 * adapter item. The dash at the first visible position is redrawn in opaque white as a position
 * marker.
 */
package my.game.sntat;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GiftSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Paint linePaint = new Paint();
    public final Paint highlightPaint = new Paint();
    public final int itemGap;
    public final int bottomOffset;
    public final int sideMargin;

    public GiftSpacingDecoration() {
        Paint paint = highlightPaint;
        // Stroke width is one density-independent pixel, converted to screen pixels with the
        // system density.
        float f2 = Resources.getSystem().getDisplayMetrics().density * 1.0f;
        sideMargin = 30;
        linePaint.setColor(0x66FFFFFF);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(f2);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(f2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        itemGap = 30;
        bottomOffset = 25;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        // The 25 px bottom strip is where onDrawOver draws the dashes, at half its height.
        rect.bottom = bottomOffset;
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int w = itemCount;
        int h = itemCount;
        int intervals = Math.max(0, h - 1);
        // Each item takes 2 * sideMargin, plus one itemGap between neighbours. For 5 items on a
        // 1080 px wide list the row is 5*60 + 4*30 = 420 px, so xOffset is 660 and startX is 330.
        float xOffset = parent.getWidth() - h * (sideMargin * 2) - intervals * itemGap;
        float startX = xOffset / 2f;
        float lineY = parent.getHeight() - (bottomOffset / 2f);
        float stepX = sideMargin * 2 + itemGap;

        float firstStartX = startX + sideMargin;
        float currentStartX = firstStartX;
        // Dashes are 20 px long and start stepX = 90 px apart, so the example gives starts at 360,
        // 450, 540, 630 and 720.
        for (int i = 0; i < w; i++) {
            float endX = currentStartX + 20;
            canvas.drawLine(currentStartX, lineY, endX, lineY, linePaint);
            currentStartX += stepX;
        }

        int n;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            n = ((GridLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            n = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        } else {
            return;
        }

        // Nothing is highlighted when no item is visible or the view at that position is not laid
        // out.
        if (n == RecyclerView.NO_POSITION) {
            return;
        }

        if (parent.getLayoutManager().findViewByPosition(n) == null) {
            return;
        }
        // The highlight reuses the dash geometry, so position 2 in the example is drawn from 540
        // to 560.
        float highlightStartX = firstStartX + stepX * n;
        float highlightEndX = highlightStartX + 20;
        canvas.drawLine(highlightStartX, lineY, highlightEndX, lineY, highlightPaint);
    }
}
