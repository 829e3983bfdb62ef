/*
 * Handles the buttons of an AlertDialog for RoomBackgroundActivity. Action 0 checks the user's
 * point balance against activity.selectedTheme before opening the image picker, action 1 closes
 * the dialog, and any other value opens the picker without a check. Actions 0 and 1 also enable
 * addImageView again.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class PurchaseClickListener3 implements View.OnClickListener {

    public final int action;
    public final AlertDialog dialog;
    public final RoomBackgroundActivity activity;

    public PurchaseClickListener3(RoomBackgroundActivity activity, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
        case 0:
            // Both values are parsed as decimal strings, and non-numeric text throws a
            // NumberFormatException. The balance must be strictly greater: with 50 points and a
            // selectedTheme of 50 the check fails and the toast is shown, while 50.5 points pass.
            if (Double.parseDouble(
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter")
                            .getUserMontantPoint()) > Double.parseDouble(activity.selectedTheme)) {
                dialog.dismiss();
                activity.addImageView.setEnabled(true);
                activity.openImagePicker();
            } else {
                activity.addImageView.setEnabled(true);
                Toast.makeText(activity.getApplicationContext(), R.string.soldInsufissant,
                        Toast.LENGTH_LONG).show();
            }
            break;
        case 1:
            dialog.dismiss();
            activity.addImageView.setEnabled(true);
            break;
        default:
            dialog.dismiss();
            // This branch neither checks the balance nor enables addImageView again.
            activity.openImagePicker();
            break;
    }
    }


}
