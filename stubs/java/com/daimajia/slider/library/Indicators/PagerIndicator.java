// Stand-in for the slider's page indicator: a row of dots (indicators), one per page, the current one
// fully shown; redraw() sets the dots for the pager's pages and marks the current one.
package com.daimajia.slider.library.Indicators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import java.util.ArrayList;

public class PagerIndicator extends LinearLayout {
    public final Context context;
    public ViewPagerEx pager;
    public Drawable unselectedDrawable;
    public int itemCount;
    public float unselectedPaddingLeft = 3, unselectedPaddingRight = 3, unselectedPaddingTop = 3, unselectedPaddingBottom = 3;
    public final ArrayList<ImageView> indicators = new ArrayList<>();

    public PagerIndicator(Context context) { this(context, null); }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.WHITE);
        dot.setSize(12, 12);
        unselectedDrawable = dot;
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPagerEx pager) { this.pager = pager; }

    /** Sets one dot per page and marks the current one. */
    public void redraw() {
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        while (indicators.size() < count) {
            ImageView dot = new ImageView(context);
            dot.setImageDrawable(unselectedDrawable);
            dot.setPadding((int) unselectedPaddingLeft, (int) unselectedPaddingTop, (int) unselectedPaddingRight, (int) unselectedPaddingBottom);
            addView(dot);
            indicators.add(dot);
        }
        while (indicators.size() > count) removeView(indicators.remove(indicators.size() - 1));
        itemCount = count;
        for (int i = 0; i < count; i++) indicators.get(i).setAlpha(i == pager.getCurrentItem() % count ? 1f : 0.4f);
    }
}
