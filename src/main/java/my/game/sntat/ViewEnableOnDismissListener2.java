/*
 * Re-enables the view given at construction when a dialog is dismissed. kind only picks the cast:
 * 0 ImageView, 1 RelativeLayout, anything else LinearLayout. The view must match that type, or a
 * ClassCastException is thrown.
 */
package my.game.sntat;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class ViewEnableOnDismissListener2 implements DialogInterface.OnDismissListener {
    
    public final View view;
    public final int kind;

    public ViewEnableOnDismissListener2(View imageView, int i) {
        this.kind = i;
        this.view = imageView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0 -> ((ImageView) this.view).setEnabled(true);
            case 1 -> ((RelativeLayout) this.view).setEnabled(true);
            default -> ((LinearLayout) this.view).setEnabled(true);
        }
    }
}
