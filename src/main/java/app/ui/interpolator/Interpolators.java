package app.ui.interpolator;

import android.view.animation.LinearInterpolator;

/**
 * Shared interpolators, so animations do not each make their own.
 */
public final class Interpolators {
    public static final LinearInterpolator LINEAR = new LinearInterpolator();

    private Interpolators() {
    }
}
