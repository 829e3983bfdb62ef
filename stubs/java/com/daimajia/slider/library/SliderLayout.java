// Stand-in for the image slider: a pager over its slides with a row of dots at the bottom. The
// transformer, indicator place, custom animation and cycle duration are kept; pages change with
// moveNextPosition (no timer runs, so nothing keeps the main looper busy).
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

public class SliderLayout extends FrameLayout {
    public enum Transformer { Default, Accordion, Fade, ZoomOut }

    public enum PresetIndicators { Center_Bottom, Right_Bottom, Left_Bottom, Center_Top, Right_Top, Left_Top }

    public final ViewPagerEx pager;
    public final PagerIndicator indicator;
    public final InfinitePagerAdapter adapter = new InfinitePagerAdapter();
    public Transformer transformer = Transformer.Default;
    public Object customAnimation;
    public long duration = 4000;

    public SliderLayout(Context context) { this(context, null); }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPagerEx(context);
        indicator = new PagerIndicator(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
    }

    public void addSlider(BaseSliderView slide) {
        adapter.slides.add(slide);
        adapter.notifyDataSetChanged();
        indicator.redraw();
    }

    public void removeAllSliders() {
        adapter.slides.clear();
        adapter.notifyDataSetChanged();
        indicator.redraw();
    }

    public void moveNextPosition() {
        // The library's slider scrolls to the next page smoothly; here the page is swapped at
        // once.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        indicator.redraw();
    }

    public int getCurrentPosition() { return adapter.getRealCount() == 0 ? 0 : pager.getCurrentItem() % adapter.getRealCount(); }

    /**
     * Only records the choice; the library's slider also builds a matching page transformer and
     * applies it to its pager, so pages here change with no transition.
     */
    public void setPresetTransformer(Transformer t) { transformer = t; }

    public void setPresetIndicator(PresetIndicators place) {
        int v = place.name().endsWith("Top") ? Gravity.TOP : Gravity.BOTTOM;
        int h = place.name().startsWith("Right") ? Gravity.END : place.name().startsWith("Left") ? Gravity.START : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = v | h;
        indicator.requestLayout();
    }

    public void setCustomAnimation(Object animation) { customAnimation = animation; }

    public void setDuration(long duration) { this.duration = duration; }
}
