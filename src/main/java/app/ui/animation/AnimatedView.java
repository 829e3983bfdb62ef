package app.ui.animation;

import android.view.View;

import app.ui.overlay.OverlayDrawable;

/**
 * A view that slides in or out, with an optional overlay laid over it.
 */
public abstract class AnimatedView {
    public final View view;
    public OverlayDrawable overlay;

    protected AnimatedView(View view) {
        this.view = view;
    }

    /**
     * One animation step: at fraction 0 the view sits {@code distance} pixels below its place, at
     * 1 it is in place.
     */
    public void applyAnimationValue(float fraction, float distance) {
        view.setTranslationY(distance * (1f - fraction));
    }
}
