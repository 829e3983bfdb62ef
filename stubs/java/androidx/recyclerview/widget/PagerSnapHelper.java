// Stand-in for AndroidX recyclerview: PagerSnapHelper settles one item (page) in the middle of the RecyclerView.
package androidx.recyclerview.widget;

import android.view.View;

public class PagerSnapHelper extends SnapHelper {
    /** The child whose middle is nearest the list's middle. */
    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        View best = null;
        int bestGap = Integer.MAX_VALUE;
        for (int i = 0; i < lm.getChildCount(); i++) {
            View c = lm.getChildAt(i);
            int[] d = calculateDistanceToFinalSnap(lm, c);
            int gap = Math.abs(d[0]) + Math.abs(d[1]);
            if (c.getVisibility() != View.GONE && gap < bestGap) {
                bestGap = gap;
                best = c;
            }
        }
        return best;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View v) {
        RecyclerView rv = recyclerView;
        int dx = 0, dy = 0;
        if (lm.canScrollHorizontally()) dx = (v.getLeft() + v.getRight()) / 2 - (rv.getPaddingLeft() + rv.getWidth() - rv.getPaddingRight()) / 2;
        else dy = (v.getTop() + v.getBottom()) / 2 - (rv.getPaddingTop() + rv.getHeight() - rv.getPaddingBottom()) / 2;
        return new int[]{dx, dy};
    }
}
