// Stand-in for the slider's page adapter: one page per slide; getRealCount() is the number of
// slides. Positions past the end wrap round.
package com.daimajia.slider.library.Tricks;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import java.util.ArrayList;
import java.util.List;

public class InfinitePagerAdapter extends PagerAdapter {
    public final List<BaseSliderView> slides = new ArrayList<>();

    public int getRealCount() { return slides.size(); }

    @Override
    public int getCount() { return slides.size(); }

    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = slides.get(position % slides.size()).getView();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
}
