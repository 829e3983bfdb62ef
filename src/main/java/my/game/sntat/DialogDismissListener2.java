/*
 * Closes a SellCounterActivity dialog and re-enables the button that opened it. Index 0 re-enables
 * confirmBtn; index 1 and every other index re-enable confirmButton.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.View;

// Dialog button dismiss listener
public final class DialogDismissListener2 implements View.OnClickListener {
    public final SellCounterActivity activity;
    public final AlertDialog dialog;
    public final int index;

    public DialogDismissListener2(SellCounterActivity act, AlertDialog dlg, int idx) {
        this.index = idx;
        this.activity = act;
        this.dialog = dlg;
    }

    @Override
    public final void onClick(View v) {
        SellCounterActivity activity;
        AlertDialog dialog;
        // Cases 1 and default run identical steps, so any index other than 0 behaves like 1.
        switch (this.index) {
            case 0:
                activity = this.activity;
                dialog = this.dialog;
                activity.confirmBtn.setEnabled(true);
                dialog.dismiss();
                break;
            case 1:
                activity = this.activity;
                dialog = this.dialog;
                activity.confirmButton.setEnabled(true);
                dialog.dismiss();
                break;
            default:
                activity = this.activity;
                dialog = this.dialog;
                activity.confirmButton.setEnabled(true);
                dialog.dismiss();
                break;
        }
    }
}
