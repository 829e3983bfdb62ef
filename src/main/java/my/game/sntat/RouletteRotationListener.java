/*
 * Copies each animated value onto the wheel as its rotation in degrees. Both variants do exactly
 * the same thing.
 */
package my.game.sntat;

import android.animation.ValueAnimator;

public final class RouletteRotationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int variant;
    public final RouletteWheelView wheel;

    public RouletteRotationListener(RouletteWheelView rouletteWheelView, int variant) {
        this.variant = variant;
        this.wheel = rouletteWheelView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.variant)
        {
            case 0:
                // The cast needs a float-valued animator, such as one from ValueAnimator.ofFloat;
                // any other value type throws ClassCastException here.
                this.wheel.setRotation(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            default:
                this.wheel.setRotation(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
        }
    }
}
