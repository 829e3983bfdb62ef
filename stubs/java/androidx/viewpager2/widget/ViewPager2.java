// Stand-in for AndroidX viewpager2: ViewPager2 shows its adapter's items as full-size pages in a horizontal RecyclerView (its child 0) that settles on one page.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    private final RecyclerView pages;
    private final LinearLayoutManager layout;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private int current;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pages.setLayoutManager(layout);
        new PagerSnapHelper().attachToRecyclerView(pages);
        pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                int shown = layout.findFirstCompletelyVisibleItemPosition();
                if (state == RecyclerView.SCROLL_STATE_IDLE && shown != RecyclerView.NO_POSITION) select(shown);
            }
        });
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        current = 0;
        pages.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return pages.getAdapter();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Shows the page (clamped to the adapter's) and tells the callbacks when it changes. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter a = getAdapter();
        if (a == null || a.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, a.getItemCount() - 1));
        // AndroidX first jumps to within three pages of a far target before smooth scrolling; this
        // stub smooth scrolls the whole way.
        if (smoothScroll) pages.smoothScrollToPosition(item);
        else pages.scrollToPosition(item);
        select(item);
    }

    private void select(int item) {
        if (item == current) return;
        current = item;
        for (OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageSelected(item);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Unlike the AndroidX callback, this one has only onPageSelected: no onPageScrolled or
     * onPageScrollStateChanged is ever called here.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
