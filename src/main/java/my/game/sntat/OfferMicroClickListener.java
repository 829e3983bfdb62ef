/*
 * Handles the buttons of a purchase dialog for ListOfferMicroActivity. Codes 0, 2 and 4 only
 * dismiss the dialog. Codes 1, 3 and every other value compare the user's points balance with the
 * price shown in the activity's 4, 8 or 12 price field. With enough points, the quantity string
 * and the dialog go to confirmPurchase; otherwise the dialog closes and a toast appears.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

public final class OfferMicroClickListener implements View.OnClickListener {
    public final int action;
    public final ListOfferMicroActivity activity;
    public final AlertDialog dialog;

    public OfferMicroClickListener(ListOfferMicroActivity activity, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                // Both values are parsed as floats from text, so a balance of "10" passes against
                // a price of "7.5". Text that is not numeric throws NumberFormatException. This
                // branch leaves the dialog open and hands it to confirmPurchase.
                if (Float.parseFloat(Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserMontantPoint()) >= Float.parseFloat(activity.price4Text.getText().toString())) {
                    activity.confirmPurchase("4", dialog);
                } else {
                    dialog.dismiss();
                    // The toast tells the user that their points balance is not enough.
                    Toast.makeText(activity.getApplicationContext(), (CharSequence) "رصيدك من النقاط غير كافي", Toast.LENGTH_LONG).show();
                }
                return;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                if (Float.parseFloat(Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserMontantPoint()) >= Float.parseFloat(activity.price8Text.getText().toString())) {
                    activity.confirmPurchase("8", dialog);
                } else {
                    dialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(), (CharSequence) "رصيدك من النقاط غير كافي", Toast.LENGTH_LONG).show();
                }
                return;
            case 4:
                dialog.dismiss();
                break;
            // Reached by 5 and every other code not listed, including negative values, all of
            // which buy the 12 offer.
            default:
                if (Float.parseFloat(Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserMontantPoint()) >= Float.parseFloat(activity.price12Text.getText().toString())) {
                    activity.confirmPurchase("12", dialog);
                } else {
                    dialog.dismiss();
                    Toast.makeText(activity.getApplicationContext(), (CharSequence) "رصيدك من النقاط غير كافي", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
