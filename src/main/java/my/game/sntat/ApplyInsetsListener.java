package my.game.sntat;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Inset listener of the store and comment edit screens (codes 8 and 20).
 */
public final class ApplyInsetsListener implements OnApplyWindowInsetsListener {
    /** Only tells the creators apart; the interface called picks the work. */
    public final int code;

    public ApplyInsetsListener(int code) {
        this.code = code;
    }

    /** Pads the screen's root view by the system bars, as the screens' own inset lambdas do. */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
}
