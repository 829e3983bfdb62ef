// Stand-in for AndroidX activity: EdgeToEdge lets an activity's window draw behind transparent system bars.
package androidx.activity;

import android.graphics.Color;
import android.view.Window;

public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    /** The content then gets the bars' sizes through the window insets its listeners read. */
    public static void enable(ComponentActivity activity) {
        Window w = activity.getWindow();
        w.setDecorFitsSystemWindows(false);
        w.setStatusBarColor(Color.TRANSPARENT);
        w.setNavigationBarColor(Color.TRANSPARENT);
    }
}
