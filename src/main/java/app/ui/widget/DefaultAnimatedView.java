package app.ui.widget;

import android.view.View;

import app.ui.animation.AnimatedView;
import app.ui.animation.OverlayLayoutListener;

/**
 * The plain animated view: its overlay follows the view each time the view is laid out.
 */
public class DefaultAnimatedView extends AnimatedView {
    public DefaultAnimatedView(View view) {
        super(view);
        view.addOnLayoutChangeListener(new OverlayLayoutListener(this));
    }
}
