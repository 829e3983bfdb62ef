package androidx.media3.datasource.cache;

import android.widget.TextView;

/**
 * The app's own text-field helpers (the class is the app's, not the media library's whose
 * package it shares).
 */
public final class CacheFileResolver {

    /** True when the field holds no text. */
    public static boolean isEmptyText(TextView field) {
        return field.getText().toString().isEmpty();
    }

    /** The field's text without leading and trailing blanks. */
    public static String getTextTrimmed(TextView field) {
        return field.getText().toString().trim();
    }
}
