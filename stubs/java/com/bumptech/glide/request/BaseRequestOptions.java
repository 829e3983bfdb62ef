// Stand-in for the image loader's BaseRequestOptions: the options a request or an options object
// keeps. Sizes, crops and cache choices are kept only; the placeholder and error images are shown.
// p(downsample strategy, transformation, required) is the scale-only transform, called with one of
// the stubbed strategies (m_2) and transformations (h_2).
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    public int placeholderId, errorId, width = -1, height = -1;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    public String transformation;
    public Object downsample;
    public boolean skipMemoryCache;

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    public T apply(BaseRequestOptions<?> o) {
        if (o.placeholderId != 0) placeholderId = o.placeholderId;
        if (o.errorId != 0) errorId = o.errorId;
        if (o.width != -1 || o.height != -1) { width = o.width; height = o.height; }
        if (o.transformation != null) transformation = o.transformation;
        if (o.downsample != null) downsample = o.downsample;
        diskCacheStrategy = o.diskCacheStrategy;
        skipMemoryCache |= o.skipMemoryCache;
        return self();
    }

    public T override(int width, int height) { this.width = width; this.height = height; return self(); }

    public T diskCacheStrategy(DiskCacheStrategy s) { diskCacheStrategy = s; return self(); }

    public T skipMemoryCache(boolean skip) { skipMemoryCache = skip; return self(); }

    public T placeholder(int resId) { placeholderId = resId; return self(); }

    public T error(int resId) { errorId = resId; return self(); }

    public T centerCrop() { transformation = "centerCrop"; return self(); }

    public T circleCrop() { transformation = "circleCrop"; return self(); }

    public T p(Object downsampleStrategy, Object transformation, boolean onlyScale) {
        downsample = downsampleStrategy;
        this.transformation = String.valueOf(transformation);
        return self();
    }
}
