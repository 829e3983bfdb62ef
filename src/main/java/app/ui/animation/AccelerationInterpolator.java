/*
 * Maps input f linearly onto 0.4 to 1.0 as 0.6f + 0.4 and ignores offSett; for example, f = 0.5
 * gives 0.7.
 */
package app.ui.animation;

import android.view.animation.LinearInterpolator;

import com.daimajia.slider.library.Tricks.l_2;

import app.ui.interpolator.Interpolators;

public final class AccelerationInterpolator extends l_2 {

    public AccelerationInterpolator() {
        super(null);
    }

    @Override
    public float c(float f, float offSett) {
        LinearInterpolator linearInterpolator = Interpolators.LINEAR;
        return (f * 0.6F) + 0.4F;
    }
}
