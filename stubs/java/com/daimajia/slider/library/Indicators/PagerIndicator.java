// Stand-in for the slider's page indicator: a row of dots, one per page (y), the current one fully
// shown. Fields by their short names: b context, e pager, k dot image, l page count, u/v/w/x dot
// padding (left, right, top, bottom), y the dots; b() marks the current page.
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
    public final Context b;
    public ViewPagerEx e;
    public Drawable k;
    public int l;
    public float u = 3, v = 3, w = 3, x = 3;
    public final ArrayList<ImageView> y = new ArrayList<>();

    public PagerIndicator(Context context) { this(context, null); }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = context;
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.WHITE);
        dot.setSize(12, 12);
        k = dot;
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPagerEx pager) { e = pager; }

    /** Sets one dot per page and marks the current one. */
    public void b() {
        int count = e == null || e.getAdapter() == null ? 0 : e.getAdapter().getCount();
        while (y.size() < count) {
            ImageView dot = new ImageView(b);
            dot.setImageDrawable(k);
            dot.setPadding((int) u, (int) w, (int) v, (int) x);
            addView(dot);
            y.add(dot);
        }
        while (y.size() > count) removeView(y.remove(y.size() - 1));
        l = count;
        for (int i = 0; i < count; i++) y.get(i).setAlpha(i == e.getCurrentItem() % count ? 1f : 0.4f);
    }
}
