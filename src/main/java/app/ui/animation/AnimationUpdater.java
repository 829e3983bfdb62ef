/*
 * Passes each frame's animated value to the owner's applyAnimationValue, together with the fixed
 * target given at construction. The animator must produce Float values.
 */
package app.ui.animation;

import android.animation.ValueAnimator;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final AnimatedView owner;
    public final float target;

    public AnimationUpdater(AnimatedView owner, float target) {
        this.owner = owner;
        this.target = target;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float offSett = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        owner.applyAnimationValue(offSett, target);
    }
}
