package androidx.media3.common;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.webrtc.Loggable;
import org.webrtc.Logging;

/**
 * Inset listener of the e-mail, merchant and phone screens (codes 26, 27 and 28), the tab
 * strategy of the counter screen's ad slider (code 24) and the logger handed to the media layer
 * (code 5), which drops every line.
 */
public final class InsetsTabLogListener implements OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy, Loggable {
    /** Only tells the creators apart; the interface called picks the work. */
    public final int code;

    public InsetsTabLogListener(int code) {
        this.code = code;
    }

    /** Pads the screen's root view by the system bars, as the screens' own inset lambdas do. */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /** The slider's tabs are plain position dots: nothing is set on them. */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }

    /** Native logging is silenced. */
    @Override
    public final void onLogMessage(String message, Logging.Severity severity, String tag) {
    }
}
