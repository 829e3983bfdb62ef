package my.game.sntat;

import android.content.DialogInterface;
import android.view.View;

/**
 * Closing of the merchant's maps sheet (code 1): the sheet's save button, disabled while a
 * position is being saved, is enabled again for the next opening.
 */
public final class DismissActionListener implements DialogInterface.OnDismissListener {
    public final View view;
    public final int code;

    public DismissActionListener(View view, int code) {
        this.view = view;
        this.code = code;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        view.setEnabled(true);
    }
}
