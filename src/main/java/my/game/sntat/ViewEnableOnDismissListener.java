/*
 * Re-enables a view when a dialog closes, so a control that was disabled while the dialog stayed
 * open can be used again. The target is typed only as KeyEvent.Callback, which both View and
 * Activity implement, and kind picks the cast: 0 a View, 1 a LinearLayout, 2 a
 * ListDelegateActivity whose contactWhatsText is enabled, and any other value a RelativeLayout. A
 * wrong pairing throws ClassCastException on dismiss.
 */
package my.game.sntat;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class ViewEnableOnDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final KeyEvent.Callback target;
    public ViewEnableOnDismissListener(KeyEvent.Callback target, int kind){
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind){
            case 0: {
                ((View) target).setEnabled(true);
                break;
            }
            case 1: {
                LinearLayout activity = (LinearLayout)target;
                int i = DetailMarchandActivity.NO_FLAG;
                activity.setEnabled(true);
                break;
            }
            case 2: {
                ListDelegateActivity activity = (ListDelegateActivity)target;
                activity.contactWhatsText.setEnabled(true);
                break;
            }
            default: {
                RelativeLayout activity = (RelativeLayout)target;
                activity.setEnabled(true);
            }
        }
    }
}
