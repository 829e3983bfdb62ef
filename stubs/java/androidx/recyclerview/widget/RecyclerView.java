// Stand-in for AndroidX recyclerview: RecyclerView, a scrolling list or grid that makes, binds and shows one view holder per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Every item has its holder and view (nothing is recycled); items are made and bound at the next
 * layout after setAdapter or a notify call, as the framework lays the list out. The children are
 * the item views in adapter order, placed along the layout manager's orientation (in rows of its
 * span count for a grid) and moved by scrolling; dragging scrolls, and the scroll listeners hear
 * every move and state change.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layout;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    /** Positions to bind again at the next layout; all of them when fullUpdate. */
    private final TreeSet<Integer> changed = new TreeSet<>();
    private boolean fullUpdate;
    private int scrollState;
    /** Scroll along the main axis, the item starts in content space, and the content length. */
    private int offset;
    private int[] starts = new int[0];
    private int contentLength;
    private int pendingPosition = NO_POSITION;
    private boolean stickToEnd = true;
    private float lastTouch;
    private final int touchSlop;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            fullUpdate = true;
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            for (int i = 0; i < itemCount; i++) changed.add(positionStart + i);
            requestLayout();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.observers.remove(observer);
        for (ViewHolder h : holders) drop(h);
        holders.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) adapter.observers.add(observer);
        offset = 0;
        observer.onChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout != null) this.layout.rv = null;
        this.layout = layout;
        // A layout manager already attached to another list is taken over silently here;
        // recyclerview throws IllegalArgumentException instead.
        if (layout != null) layout.rv = this;
        stickToEnd = true;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /** Items change at once here. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    void setScrollState(int newState) {
        if (newState == scrollState) return;
        scrollState = newState;
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrollStateChanged(this, newState);
    }

    // ---- holders ----

    private void drop(ViewHolder h) {
        h.owner = null;
        if (adapter != null) adapter.onViewRecycled(h);
    }

    private void update() {
        int n = adapter == null ? 0 : adapter.getItemCount();
        boolean all = fullUpdate;
        fullUpdate = false;
        List<Integer> some = new ArrayList<>(changed);
        changed.clear();
        if (!all) {
            for (int i : some) if (i < holders.size() && i < n) bind(i, n);
            if (holders.size() == n) return;
        }
        for (int i = 0; i < n; i++) bind(i, n);
        while (holders.size() > n) {
            ViewHolder h = holders.remove(holders.size() - 1);
            removeView(h.itemView);
            drop(h);
        }
        dispatchScrolled(0, 0);
    }

    @SuppressWarnings("unchecked")
    private void bind(int i, int n) {
        int type = adapter.getItemViewType(i);
        ViewHolder h = i < holders.size() ? holders.get(i) : null;
        if (h == null || h.itemViewType != type) {
            if (h != null) {
                removeView(h.itemView);
                drop(h);
            }
            h = adapter.createViewHolder(this, type);
            if (i < holders.size()) holders.set(i, h);
            else holders.add(h);
            if (h.itemView.getParent() instanceof ViewGroup) ((ViewGroup) h.itemView.getParent()).removeView(h.itemView);
            addView(h.itemView, Math.min(i, getChildCount()));
        }
        h.owner = this;
        h.position = i;
        adapter.bindViewHolder(h, i);
        ViewGroup.LayoutParams lp = h.itemView.getLayoutParams();
        if (!(lp instanceof LayoutParams)) h.itemView.setLayoutParams(lp == null ? generateDefaultLayoutParams() : generateLayoutParams(lp));
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder h : holders) if (h.itemView == child) return h;
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder h = getChildViewHolder(child);
        return h == null ? NO_POSITION : h.position;
    }

    // ---- measure and layout ----

    private boolean vertical() {
        // With no layout manager, this stub still makes the items and lays them out as a vertical
        // list, while recyclerview skips layout and shows no items.
        return layout == null || layout.orientation() == VERTICAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (fullUpdate || !changed.isEmpty()) update();
        boolean v = vertical();
        int spans = layout == null ? 1 : Math.max(1, layout.spans());
        int mainSpec = v ? heightSpec : widthSpec, crossSpec = v ? widthSpec : heightSpec;
        int crossPad = v ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = v ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        boolean crossKnown = MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED;
        int cross = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad);
        int cell = spans > 1 && crossKnown ? cross / spans : cross;
        int mainSize = MeasureSpec.getMode(mainSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(mainSpec) - mainPad : -1;
        int n = holders.size();
        starts = new int[n];
        int pos = 0, rowSize = 0, maxCross = 0;
        Rect r = new Rect();
        for (int i = 0; i < n; i++) {
            ViewHolder h = holders.get(i);
            View c = h.itemView;
            r.setEmpty();
            for (ItemDecoration d : decorations) {
                Rect one = new Rect();
                d.getItemOffsets(one, c, this, state);
                r.left += one.left;
                r.top += one.top;
                r.right += one.right;
                r.bottom += one.bottom;
            }
            h.decor.set(r);
            if (c.getVisibility() == GONE) {
                starts[i] = pos;
                continue;
            }
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            int hm = r.left + r.right + lp.leftMargin + lp.rightMargin;
            int vm = r.top + r.bottom + lp.topMargin + lp.bottomMargin;
            int crossM = v ? hm : vm, mainM = v ? vm : hm;
            int cs = childSpec(crossKnown ? cell - crossM : -1, v ? lp.width : lp.height);
            int ms = childSpec(mainSize < 0 ? -1 : mainSize - mainM, v ? lp.height : lp.width);
            if (v) c.measure(cs, ms);
            else c.measure(ms, cs);
            int cm = (v ? c.getMeasuredWidth() : c.getMeasuredHeight()) + crossM;
            int mm = (v ? c.getMeasuredHeight() : c.getMeasuredWidth()) + mainM;
            if (i % spans == 0 && i > 0) {
                pos += rowSize;
                rowSize = 0;
            }
            starts[i] = pos;
            rowSize = Math.max(rowSize, mm);
            maxCross = Math.max(maxCross, spans > 1 ? cm * spans : cm);
        }
        contentLength = pos + rowSize;
        int crossOut = crossKnown && MeasureSpec.getMode(crossSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(crossSpec)
                : crossKnown ? Math.min(MeasureSpec.getSize(crossSpec), maxCross + crossPad) : maxCross + crossPad;
        int mainOut = resolveSize(contentLength + mainPad, mainSpec);
        if (v) setMeasuredDimension(crossOut, mainOut);
        else setMeasuredDimension(mainOut, crossOut);
    }

    private static int childSpec(int avail, int want) {
        if (want >= 0) return MeasureSpec.makeMeasureSpec(want, MeasureSpec.EXACTLY);
        if (avail < 0) return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        return MeasureSpec.makeMeasureSpec(Math.max(0, avail), want == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    private int viewport() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int maxOffset() {
        return Math.max(0, contentLength - viewport());
    }

    private boolean anchorEnd() {
        return layout != null && layout.reverse() != layout.stackFromEnd();
    }

    /** Content-space start of item i, mirrored for a reversed layout. */
    private int itemStart(int i) {
        if (layout == null || !layout.reverse()) return starts[i];
        View c = holders.get(i).itemView;
        return contentLength - starts[i] - mainSize(i, c);
    }

    private int mainSize(int i, View c) {
        ViewHolder h = holders.get(i);
        LayoutParams lp = (LayoutParams) c.getLayoutParams();
        return vertical() ? c.getMeasuredHeight() + h.decor.top + h.decor.bottom + lp.topMargin + lp.bottomMargin
                : c.getMeasuredWidth() + h.decor.left + h.decor.right + lp.leftMargin + lp.rightMargin;
    }

    @Override
    protected void onLayout(boolean changedSize, int l, int t, int r, int b) {
        int max = maxOffset();
        if (pendingPosition != NO_POSITION && pendingPosition < holders.size()) {
            int s = itemStart(pendingPosition);
            offset = anchorEnd() ? s + mainSize(pendingPosition, holders.get(pendingPosition).itemView) - viewport() : s;
            pendingPosition = NO_POSITION;
        } else if (anchorEnd() && stickToEnd) {
            offset = max;
        }
        offset = Math.max(0, Math.min(offset, max));
        stickToEnd = offset >= max;
        int lead = anchorEnd() ? Math.max(0, viewport() - contentLength) : 0;
        boolean v = vertical();
        int spans = layout == null ? 1 : Math.max(1, layout.spans());
        int cross = (v ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom()) / spans;
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder h = holders.get(i);
            View c = h.itemView;
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            int main = lead + itemStart(i) - offset;
            int crossPos = (i % spans) * cross;
            int x = v ? getPaddingLeft() + crossPos : getPaddingLeft() + main;
            int y = v ? getPaddingTop() + main : getPaddingTop() + crossPos;
            x += h.decor.left + lp.leftMargin;
            y += h.decor.top + lp.topMargin;
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
        }
    }

    // ---- scrolling ----

    @Override
    public void scrollBy(int x, int y) {
        int want = vertical() ? y : x;
        int to = Math.max(0, Math.min(offset + want, maxOffset()));
        int d = to - offset;
        if (d == 0) return;
        offset = to;
        stickToEnd = offset >= maxOffset();
        for (int i = 0; i < getChildCount(); i++) {
            if (vertical()) getChildAt(i).offsetTopAndBottom(-d);
            else getChildAt(i).offsetLeftAndRight(-d);
        }
        invalidate();
        dispatchScrolled(vertical() ? 0 : d, vertical() ? d : 0);
    }

    @Override
    public void scrollTo(int x, int y) {
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, dx, dy);
    }

    /** Scrolls at once, telling the listeners SETTLING then IDLE; nothing when it cannot move. */
    public void smoothScrollBy(int dx, int dy) {
        int want = vertical() ? dy : dx;
        if (Math.max(0, Math.min(offset + want, maxOffset())) == offset) return;
        setScrollState(SCROLL_STATE_SETTLING);
        scrollBy(dx, dy);
        setScrollState(SCROLL_STATE_IDLE);
    }

    /** Shows the item: its start at the list's start (its end at the end for a list anchored at the end). */
    public void scrollToPosition(int position) {
        // This always aligns the item's start (or its end when anchored at the end), while
        // recyclerview's LinearLayoutManager scrolls only as far as needed to make the item
        // visible and leaves an item that is already visible in place.
        pendingPosition = position;
        stickToEnd = false;
        requestLayout();
    }

    public void smoothScrollToPosition(int position) {
        if (position < 0 || position >= holders.size() || isLayoutRequested()) {
            scrollToPosition(position);
            return;
        }
        int s = itemStart(position);
        int to = anchorEnd() ? s + mainSize(position, holders.get(position).itemView) - viewport() : s;
        int d = to - offset;
        smoothScrollBy(vertical() ? 0 : d, vertical() ? d : 0);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return vertical() && (direction < 0 ? offset > 0 : offset < maxOffset());
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !vertical() && (direction < 0 ? offset > 0 : offset < maxOffset());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float at = vertical() ? e.getY() : e.getX();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) lastTouch = at;
        else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(at - lastTouch) > touchSlop && maxOffset() > 0) {
            lastTouch = at;
            setScrollState(SCROLL_STATE_DRAGGING);
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float at = vertical() ? e.getY() : e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = at;
                return true;
            case MotionEvent.ACTION_MOVE:
                int d = Math.round(lastTouch - at);
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(d) <= touchSlop) return true;
                setScrollState(SCROLL_STATE_DRAGGING);
                lastTouch = at;
                scrollBy(vertical() ? 0 : d, vertical() ? d : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger goes idle at once here, while recyclerview may fling with the
                // release velocity and settle before it goes idle.
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    // ---- drawing and layout params ----

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : decorations) d.onDraw(c, this, state);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration d : decorations) d.onDrawOver(c, this, state);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // ---- nested types ----

    /** What the list knows during a layout pass (nothing the app reads). */
    public static class State {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        RecyclerView owner;
        final Rect decor = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /** The item's position while the holder is in a list, NO_POSITION otherwise. */
        public final int getAdapterPosition() {
            return owner == null ? NO_POSITION : position;
        }

        public final int getBindingAdapterPosition() {
            return getAdapterPosition();
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    /** Told by the adapter's notify calls. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Here the default passes on to onChanged, while recyclerview's default for this
            // method does nothing.
            onChanged();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        /** Told when the list lets go of a holder. */
        public void onViewRecycled(VH holder) {
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH h = onCreateViewHolder(parent, viewType);
            h.itemViewType = viewType;
            return h;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }

        public void registerAdapterDataObserver(AdapterDataObserver o) {
            // Registering the same observer twice keeps both copies here, while recyclerview
            // throws IllegalStateException for an observer that is already registered.
            observers.add(o);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        /**
         * The payload is dropped here, while recyclerview passes it on to its observers and to the
         * binding of the item.
         */
        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(positionStart, itemCount);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        /**
         * Observers hear onChanged here, while recyclerview calls onItemRangeInserted with the
         * position and the count.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        /**
         * Observers hear onChanged here, while recyclerview calls onItemRangeRemoved with the
         * position and the count.
         */
        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        /**
         * Observers hear onChanged here, while recyclerview calls onItemRangeMoved with both
         * positions and a count of one.
         */
        public final void notifyItemMoved(int fromPosition, int toPosition) {
            notifyDataSetChanged();
        }
    }

    /** Places the items: its orientation, span count and anchoring drive the RecyclerView's layout. */
    public abstract static class LayoutManager {
        RecyclerView rv;

        abstract int orientation();

        int spans() {
            return 1;
        }

        boolean reverse() {
            return false;
        }

        boolean stackFromEnd() {
            return false;
        }

        public boolean canScrollHorizontally() {
            return orientation() == HORIZONTAL;
        }

        public int getChildCount() {
            return rv == null ? 0 : rv.getChildCount();
        }

        public View getChildAt(int index) {
            return rv == null ? null : rv.getChildAt(index);
        }

        public int getItemCount() {
            return rv == null || rv.adapter == null ? 0 : rv.adapter.getItemCount();
        }

        /** The laid-out view of the item, or null. */
        public View findViewByPosition(int position) {
            if (rv == null || position < 0 || position >= rv.holders.size()) return null;
            View v = rv.holders.get(position).itemView;
            return v.getParent() == rv ? v : null;
        }

        public void scrollToPosition(int position) {
            if (rv != null) rv.scrollToPosition(position);
        }

        /** First or last item (in adapter order) that shows at all or, when complete, wholly. */
        int findVisible(boolean first, boolean complete) {
            if (rv == null) return NO_POSITION;
            boolean v = rv.vertical();
            int lo = v ? rv.getPaddingTop() : rv.getPaddingLeft();
            int hi = v ? rv.getHeight() - rv.getPaddingBottom() : rv.getWidth() - rv.getPaddingRight();
            int n = rv.holders.size();
            for (int k = 0; k < n; k++) {
                int i = first ? k : n - 1 - k;
                View c = rv.holders.get(i).itemView;
                if (c.getVisibility() == GONE || c.getParent() != rv) continue;
                int s = v ? c.getTop() : c.getLeft(), e = v ? c.getBottom() : c.getRight();
                if (complete ? s >= lo && e <= hi : s < hi && e > lo) return i;
            }
            return NO_POSITION;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    /** Item animations (items change at once here). */
    public abstract static class ItemAnimator {
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
