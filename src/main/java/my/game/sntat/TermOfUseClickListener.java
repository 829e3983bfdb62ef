/*
 * Handles three buttons of a terms-of-use screen by mode: 0 accepts the terms, 1 goes back, and
 * any other mode opens a non-cancelable confirmation dialog built from the delete-account layout.
 */
package my.game.sntat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.base.SharedHelpers;

public final class TermOfUseClickListener implements View.OnClickListener {
    public final TermOfUseActivity activity;
    public final int mode;

    public TermOfUseClickListener(TermOfUseActivity host, int mode) {
        this.mode = mode;
        activity = host;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // If the current user's token, id or login date is null, acceptTerms is not
                // called, and Utils.getCurrentUserNotif is called with "putConditionUserById"
                // instead.
                if (Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null || Utils.getCurrentUser().getUserDateLogin() == null) {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "putConditionUserById");
                } else {
                    activity.acceptTerms();

                }
                break;
            case 1:
                activity.onBackPressed();
                break;
            default:
                AlertDialog popup;

                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflated without a parent, and the lint warning this raises is suppressed.
                @SuppressLint("InflateParams") View readPopUpView = inflater.inflate(R.layout.popup_delete_account, null);

                // Create a AlertDialog Builder.
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);

                alertBuilder.setView(readPopUpView);
                alertBuilder.setCancelable(false);

                /* ****** PopUp View inflater ****** */
                TextView popUpLetterDelete = (TextView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, readPopUpView, R.id.cancelDelete);
                TextView popUpContactAdminDelete;
                popUpContactAdminDelete = readPopUpView.findViewById(R.id.confirmDelete);

                // Create the AlertDialog
                popup = alertBuilder.create();
                // Set on the dialog as well as on the builder, so back presses and outside taps do
                // not dismiss it.
                popup.setCancelable(false);
                // The transparent window background lets only the inflated layout's own background
                // show.
                popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popup.show();

                // Cancel dismisses the dialog with code 4. Confirm hands the host, both views and
                // the dialog to DialogClickListener with code 26.
                popUpLetterDelete.setOnClickListener(new DialogDismissListener(popup, 4));

                popUpContactAdminDelete.setOnClickListener(new DialogClickListener(activity, popUpLetterDelete, popUpContactAdminDelete, popup, 26));
        }
    }
}
