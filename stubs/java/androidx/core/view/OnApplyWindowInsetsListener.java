// Stand-in for AndroidX core: the listener ViewCompat.setOnApplyWindowInsetsListener registers.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
