// Stand-in for a slide of the slider: an image (address, file or resource) with its scale type and
// click listener. Images load through the image loader stand-in (no network).
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.RequestBuilder;
import java.io.File;

public abstract class BaseSliderView {
    public enum ScaleType { CenterCrop, CenterInside, Fit, FitCenterCrop }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context context;
    private Object image;
    private ScaleType scaleType = ScaleType.Fit;
    private OnSliderClickListener listener;

    protected BaseSliderView(Context context) { this.context = context; }

    public BaseSliderView image(String url) { image = url; return this; }

    public BaseSliderView image(File file) { image = file; return this; }

    public BaseSliderView image(int resId) { image = resId; return this; }

    public BaseSliderView setScaleType(ScaleType type) { scaleType = type; return this; }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener l) { listener = l; return this; }

    public Object getImage() { return image; }

    public String getUrl() { return image instanceof String ? (String) image : null; }

    public ScaleType getScaleType() { return scaleType; }

    public Context getContext() { return context; }

    public abstract View getView();

    /** Loads the image into the view and joins the click listener. */
    protected void bindEventAndShow(View view, ImageView target) {
        view.setOnClickListener(v -> { if (listener != null) listener.onSliderClick(this); });
        target.setScaleType(scaleType == ScaleType.CenterCrop || scaleType == ScaleType.FitCenterCrop ? ImageView.ScaleType.CENTER_CROP
                : scaleType == ScaleType.CenterInside ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
        new RequestBuilder(context, image).into(target);
    }
}
