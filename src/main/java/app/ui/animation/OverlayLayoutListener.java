/*
 * Keeps an AnimatedView's overlay fitted to its view. After each layout change of a visible view
 * that has a non-null overlay, it sets the overlay bounds to the view's drawing rect and
 * re-anchors the overlay to that view.
 */
package app.ui.animation;

import android.graphics.Rect;
import android.view.View;

import app.ui.overlay.OverlayDrawable;
import app.ui.widget.DefaultAnimatedView;

public final class OverlayLayoutListener implements View.OnLayoutChangeListener {

    public final AnimatedView host;

    public OverlayLayoutListener(DefaultAnimatedView animatedView) {
        this.host = animatedView;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        final AnimatedView ref = host;

        if (ref.view.getVisibility() == View.VISIBLE) {
            OverlayDrawable overlay = ref.overlay;
            boolean casual = false;

            if (overlay != null)
                casual = true;

            if (casual) {
                Rect rect = new Rect();
                View target = ref.view;
                // The drawing rect is in the view's own coordinates, so it is offset by the view's
                // scroll position.
                target.getDrawingRect(rect);

                overlay.setBounds(rect);
                overlay.updateAnchor(target, null);
            }
        }
    }
}
