package kotlin.jvm.internal;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * The upload screens' name for {@link z_2#h}: a copy of the Uri's content in the cache folder.
 */
public final class UriHelper {
    private UriHelper() {
    }

    public static File toFile(Context context, Uri uri) throws IOException {
        return z_2.h(context, uri);
    }
}
