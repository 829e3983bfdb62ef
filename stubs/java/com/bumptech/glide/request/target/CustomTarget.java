// Stand-in for the image loader's CustomTarget: a Target the caller writes, with its wanted size.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class CustomTarget<R> implements Target<R> {
    public final int width, height;

    public CustomTarget() { this(Integer.MIN_VALUE, Integer.MIN_VALUE); }

    public CustomTarget(int width, int height) { this.width = width; this.height = height; }

    @Override
    public void onLoadStarted(Drawable placeholder) {}

    @Override
    public void onLoadFailed(Drawable errorDrawable) {}
}
