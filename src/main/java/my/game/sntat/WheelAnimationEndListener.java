/*
 * Clears the RouletteWheelView's spinning flag when an animation ends; type is stored, but every
 * value takes the same path.
 */
package my.game.sntat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class WheelAnimationEndListener extends AnimatorListenerAdapter {
    public final int type;
    public final RouletteWheelView view;

    public WheelAnimationEndListener(RouletteWheelView rouletteWheelView, int i) {
        this.type = i;
        this.view = rouletteWheelView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                // Also runs after a cancel, since Animator calls onAnimationEnd after
                // onAnimationCancel.
                this.view.spinning = false;
                return;
            default:
                this.view.spinning = false;
                return;
        }
    }
}
