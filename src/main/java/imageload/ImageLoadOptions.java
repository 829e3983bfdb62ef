package imageload;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image request options: the image loader's RequestOptions, with the disk cache setting
 * also under the names the screens use. ImageOptions, RequestOptions and ImageRequestOptions of
 * this package are the same options under other names.
 */
public class ImageLoadOptions extends RequestOptions {
    public ImageLoadOptions diskCache(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }

    public ImageLoadOptions setCacheStrategy(DiskCacheStrategy strategy) {
        return diskCache(strategy);
    }
}
