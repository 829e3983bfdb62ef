// Stand-in for the slider's plain image slide.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class DefaultSliderView extends BaseSliderView {
    public DefaultSliderView(Context context) { super(context); }

    @Override
    public View getView() {
        // A bare ImageView is the whole slide; the library inflates a layout around it.
        ImageView v = new ImageView(context);
        bindEventAndShow(v, v);
        return v;
    }
}
