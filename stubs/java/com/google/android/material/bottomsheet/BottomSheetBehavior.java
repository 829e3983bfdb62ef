// Stand-in for Material's BottomSheetBehavior: the state of a bottom sheet; hidden hides the sheet.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;
import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    private static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();
    private final V view;
    private int state = STATE_COLLAPSED;
    private int peekHeight;

    private BottomSheetBehavior(V view) {
        this.view = view;
    }

    /** The one behavior of this sheet view, made on first use. */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        BottomSheetBehavior<?> b = BEHAVIORS.get(view);
        if (b == null) BEHAVIORS.put(view, b = new BottomSheetBehavior<>(view));
        return (BottomSheetBehavior<V>) b;
    }

    /** Hidden hides the sheet; collapsed with a peek height shows only that many pixels of it. */
    public void setState(int state) {
        this.state = state;
        view.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = state == STATE_COLLAPSED && peekHeight > 0 ? peekHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(lp);
        }
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        setState(state);
    }

    public int getState() {
        return state;
    }
}
