package androidx.constraintlayout.core.state;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The app's shared no-op listener: the inset listener of many screens, the error listener of
 * their page requests (the failure is ignored) and the completion listener of the Google sign-out
 * (code 20), whose result is not used.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener, Response.ErrorListener, OnCompleteListener {
    /** Only tells the creators apart; the interface called picks the work. */
    public final int code;

    public InsetsListener(int code) {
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

    /** The sign-out has finished; nothing waits for it. */
    @Override
    public final void onComplete(Task task) {
    }
}
