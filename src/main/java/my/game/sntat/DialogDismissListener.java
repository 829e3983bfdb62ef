/*
 * Click listener that closes the given AlertDialog. Every index value ends by dismissing the
 * dialog, so the index only chooses which branch runs before the dismissal.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Cases 0 to 3 have their own branches and any other value takes the default; all of them
     * dismiss.
     */
    public final int index;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int i) {
        this.index = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        // The dialog is held as a plain Dialog because dismiss is the only call made on it.
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = ChattingPrivateActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                int i3 = RoomBackgroundActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            default:
                int i4 = TermOfUseActivity.CODE;
                dialog.dismiss();
                return;
        }
    }
}
