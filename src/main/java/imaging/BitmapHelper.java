/*
 * Static pass-throughs to util.ImageCompressor that keep no state of their own; the private
 * constructor prevents instances.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import util.ImageCompressor;

/** The picture helpers of util.ImageCompressor under the name BitmapHelper. */
public final class BitmapHelper {
    private BitmapHelper() {}

    public static Uri compressBitmap(Context context, Bitmap bitmap) { return ImageCompressor.compressBitmap(context, bitmap); }
    /**
     * Same call as compressBitmap, so both names return the result of
     * ImageCompressor.compressBitmap.
     */
    public static Uri bitmapToUri(Context context, Bitmap bitmap) { return ImageCompressor.compressBitmap(context, bitmap); }
    public static boolean isValidEmail(CharSequence text) { return ImageCompressor.isValidEmail(text); }
}
