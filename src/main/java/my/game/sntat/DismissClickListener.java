/*
 * Re-enables the cart's saveProductLayout and the given amount view, then dismisses the dialog.
 * Both switch branches do the same three steps, so the result is the same for any mode value.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

// Réactive les champs et ferme le dialogue.
public final class DismissClickListener implements View.OnClickListener {

    public final int mode;
    public final ShowCartActivity cartActivity;
    public final TextView amountView;
    public final AlertDialog dialog;

    public DismissClickListener(ShowCartActivity cartActivity, TextView amountView, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.cartActivity = cartActivity;
        this.amountView = amountView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        Dialog dialogToClose = this.dialog;
        TextView amount = this.amountView;
        ShowCartActivity activity = this.cartActivity;
        // Mode 0 and the default branch are identical, so changing the behaviour for one mode
        // means editing only that branch.
        switch (currentMode) {
            case 0:
                activity.saveProductLayout.setEnabled(true);
                amount.setEnabled(true);
                // Dismissing last means both views are enabled again before the dialog closes.
                dialogToClose.dismiss();
                break;
            default:
                activity.saveProductLayout.setEnabled(true);
                amount.setEnabled(true);
                dialogToClose.dismiss();
        }

    }
}
