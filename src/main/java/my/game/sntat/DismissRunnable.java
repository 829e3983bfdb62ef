/*
 * Runnable that dismisses the AlertDialog passed to its constructor when run. The switch on mode
 * has two branches that both call dismiss, so the mode value does not change what happens.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.app.Dialog;

public final class DismissRunnable implements Runnable {
    public final int mode;
    public final AlertDialog dialog;

    public DismissRunnable(AlertDialog alertDialog, int i) {
        this.mode = i;

        this.dialog = alertDialog;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0 -> dialog.dismiss();
            default -> dialog.dismiss();
        }
    }
}
