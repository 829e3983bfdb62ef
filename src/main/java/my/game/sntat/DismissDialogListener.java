/*
 * Click listener that dismisses the given bottom sheet dialog. Every branch, including any mode
 * outside 0 and 1, calls the same dismiss, so the mode does not change the outcome.
 */
package my.game.sntat;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;

    public DismissDialogListener(BottomSheetDialog appDialog, int _mode) {
        mode = _mode;
        dialog = appDialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
