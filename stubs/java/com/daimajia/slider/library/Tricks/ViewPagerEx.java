// Stand-in for the slider's pager: shows the page of its adapter at the current item
// (wrapping round); dataSetChanged() redraws it after the adapter changed.
package com.daimajia.slider.library.Tricks;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.viewpager.widget.PagerAdapter;

public class ViewPagerEx extends FrameLayout {
    private PagerAdapter adapter;
    private int current;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() { dataSetChanged(); }
    };

    public ViewPagerEx(Context context) { this(context, null); }

    public ViewPagerEx(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        dataSetChanged();
    }

    public PagerAdapter getAdapter() { return adapter; }

    public int getCurrentItem() { return current; }

    public void setCurrentItem(int item) {
        // ViewPager clamps an item past the last page to the last page. This keeps any larger
        // number and wraps it only when drawing.
        current = Math.max(0, item);
        dataSetChanged();
    }

    public void dataSetChanged() {
        removeAllViews();
        if (adapter != null && adapter.getCount() > 0) adapter.instantiateItem(this, current % adapter.getCount());
    }
}
