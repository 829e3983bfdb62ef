/*
 * Computes one PendingIntent flag value from the platform version when the class loads.
 */
package app.compat;

import android.app.PendingIntent;
import android.os.Build;

// PendingIntent.FLAG_MUTABLE on Android S (API 31) and later, including its previews on API 30; otherwise 0
public abstract class PendingIntentFlags {
    /**
     * On API 30 only a one-letter codename from S to Z counts, so codename S yields FLAG_MUTABLE
     * and a longer codename yields 0.
     */
    public static final int flags =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE :
                    Build.VERSION.SDK_INT >= 30 ?
                            Build.VERSION.CODENAME.length() == 1
                                    && Build.VERSION.CODENAME.charAt(0) >= 'S'
                                    && Build.VERSION.CODENAME.charAt(0) <= 'Z'
                                    ? PendingIntent.FLAG_MUTABLE : 0
                            : 0;
}
