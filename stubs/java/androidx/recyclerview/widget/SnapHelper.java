// Stand-in for AndroidX recyclerview: SnapHelper settles a RecyclerView on the view findSnapView picks whenever scrolling stops.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class SnapHelper extends RecyclerView.OnScrollListener {
    RecyclerView recyclerView;

    public void attachToRecyclerView(RecyclerView rv) {
        if (recyclerView == rv) return;
        if (recyclerView != null) recyclerView.removeOnScrollListener(this);
        recyclerView = rv;
        if (rv != null) rv.addOnScrollListener(this);
    }

    /** The view to settle on, or null. */
    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    /** How far to scroll (x, y) to settle on the view. */
    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || rv.getLayoutManager() == null) return;
        View v = findSnapView(rv.getLayoutManager());
        if (v == null) return;
        int[] d = calculateDistanceToFinalSnap(rv.getLayoutManager(), v);
        if (d[0] != 0 || d[1] != 0) rv.smoothScrollBy(d[0], d[1]);
    }
}
