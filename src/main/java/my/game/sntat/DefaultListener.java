package my.game.sntat;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the friend and room admin page requests (codes 0 and 2), which ignores the
 * failure, and the inset listener of three screens (codes 0, 1 and 3).
 */
public final class DefaultListener implements Response.ErrorListener, OnApplyWindowInsetsListener {
    /** Only tells the creators apart; the interface called picks the work. */
    public final int code;

    public DefaultListener(int code) {
        this.code = code;
    }

    /** Pads the screen's root view by the system bars, as the screens' own inset lambdas do. */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /** The failed request is dropped: nothing on screen changes. */
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
