package androidx.constraintlayout.core.state;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Inset listener of many screens, and the error listener of the counter, donation and room
 * invitation page requests (codes 7, 24 and 27), which ignores the failure.
 */
public final class InsetsErrorListener implements OnApplyWindowInsetsListener, Response.ErrorListener {
    /** Only tells the creators apart; the interface called picks the work. */
    public final int code;

    public InsetsErrorListener(int code) {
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
