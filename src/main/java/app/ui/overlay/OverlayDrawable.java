package app.ui.overlay;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * A colour layer drawn over an anchor view. It keeps the anchor it was last placed on.
 */
public class OverlayDrawable extends ColorDrawable {
    public View anchor;

    public OverlayDrawable(int color) {
        super(color);
    }

    /**
     * Places the overlay on the anchor. With a parent, the bounds move to the anchor's place
     * inside that parent; without one, the bounds already set are kept.
     */
    public void updateAnchor(View anchor, ViewGroup parent) {
        this.anchor = anchor;
        if (parent != null) {
            Rect rect = new Rect();
            anchor.getDrawingRect(rect);
            parent.offsetDescendantRectToMyCoords(anchor, rect);
            setBounds(rect);
        }
        invalidateSelf();
    }
}
