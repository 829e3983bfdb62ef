/*
 * Image reference that holds either a path or a Uri; whichever constructor is used leaves the
 * other field null.
 */
package my.game.sntat;

import android.net.Uri;

public final class ImageItem {
    public final Uri uri;
    public final String path;

    public ImageItem(String path) {
        this.path = path;
        this.uri = null;
    }

    public ImageItem(Uri uri) {
        this.uri = uri;
        this.path = null;
    }
}
