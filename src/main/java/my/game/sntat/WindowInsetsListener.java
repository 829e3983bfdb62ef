package my.game.sntat;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Inset listener of three screens (codes 4, 9 and 12), and the completion listener of the Google
 * sign-out (code 11), whose result is not used.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener, OnCompleteListener {
    /** Only tells the creators apart; the interface called picks the work. */
    public final int code;

    public WindowInsetsListener(int code) {
        this.code = code;
    }

    /** Pads the screen's root view by the system bars, as the screens' own inset lambdas do. */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /** The sign-out has finished; nothing waits for it. */
    @Override
    public final void onComplete(Task task) {
    }
}
