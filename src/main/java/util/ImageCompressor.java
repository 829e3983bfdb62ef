package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Patterns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Picture uploads and e-mail checks of the forms. */
public final class ImageCompressor {
    private ImageCompressor() {}

    /**
     * Writes the bitmap as a JPEG (quality 80) to a new file in the app's cache folder and returns
     * its file Uri, ready for upload.
     */
    public static Uri compressBitmap(Context context, Bitmap bitmap) {
        File out = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + "_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Uri.fromFile(out);
    }

    public static Uri compress(Context context, Bitmap bitmap) {
        return compressBitmap(context, bitmap);
    }

    public static Uri bitmapToUri(Context context, Bitmap bitmap) {
        return compressBitmap(context, bitmap);
    }

    /** True for a non-empty text shaped like an e-mail address. */
    public static boolean isValidEmail(CharSequence text) {
        return text != null && text.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
