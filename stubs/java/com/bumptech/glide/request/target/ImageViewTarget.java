// Stand-in for the image loader's ImageView target: shows the loaded image, the placeholder while
// loading and the error image on failure.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.request.transition.Transition;

public class ImageViewTarget implements Target<Drawable> {
    public final ImageView view;

    public ImageViewTarget(ImageView view) { this.view = view; }

    public ImageView getView() { return view; }

    @Override
    public void onLoadStarted(Drawable placeholder) { view.setImageDrawable(placeholder); }

    @Override
    public void onLoadFailed(Drawable errorDrawable) { if (errorDrawable != null) view.setImageDrawable(errorDrawable); }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) { view.setImageDrawable(resource); }

    @Override
    public void onLoadCleared(Drawable placeholder) { view.setImageDrawable(placeholder); }
}
