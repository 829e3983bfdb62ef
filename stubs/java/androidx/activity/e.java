// Stand-in for AndroidX activity's short-named API-33 helpers: DetailMarchandActivity calls s and w on
// itself when it leaves; nothing of theirs is needed here, so both are plain.
package androidx.activity;

import android.app.Activity;

public final class e {
    private e() {
    }

    public static void s(Activity activity) {
    }

    public static void w(Activity activity) {
    }
}
