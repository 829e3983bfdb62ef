// Stand-in for the image loader's entry point: hands out request managers for a context. Loading is
// done in process by RequestBuilder (local images only; no network).
package com.bumptech.glide;

import android.content.Context;
import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    private static Glide glide;
    private static final RequestManagerRetriever retriever = new RequestManagerRetriever();
    private MemoryCategory memoryCategory = MemoryCategory.NORMAL;

    protected Glide() {}

    public static synchronized Glide get(Context context) {
        if (glide == null) glide = new Glide();
        return glide;
    }

    /** No images are kept in memory here, so there is nothing to clear. */
    public void clearMemory() {}

    /** Nothing is kept on disk here either. */
    public void clearDiskCache() {}

    /** Sets the memory category and gives back the one before. */
    public MemoryCategory setMemoryCategory(MemoryCategory category) {
        MemoryCategory before = memoryCategory;
        memoryCategory = category;
        return before;
    }

    public static RequestManagerRetriever getRetriever(Context context) { return retriever; }

    public static RequestManager with(Context context) { return retriever.get(context); }
}
