/*
 * Click handler for buttons in an AlertDialog on SellCounterActivity; each action first disables
 * the tapped view and dismisses the dialog. Action 1 sends a delete request for the activity's
 * counter. Action 0 and every other value open the same PIN confirmation popup, but only when the
 * hasInfo preference is "true"; they differ in the mode they pass to the popup's listeners (1 for
 * action 0, 0 otherwise) and in which activity button they re-enable when the account isn't
 * verified.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.datasource.cache.DialogViewHelpers;

import my.game.sntat.Model.FileUploadServiceOffres;
import android.graphics.Color;

public final class PinDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; fixed at construction.
     */
    public final int action;

    public final SellCounterActivity activity;

    /**
     * The dialog button that was tapped; it is disabled on every click.
     */
    public final TextView view;

    public final AlertDialog dialog;

    public PinDialogClickListener(SellCounterActivity activity, TextView view, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        switch (this.action) {
            case 0: {
                this.view.setEnabled(false);
                this.dialog.dismiss();
                // A missing hasInfo key falls back to the default, which is not "true", so the
                // user counts as unverified.
                if (Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true")) {
                    View popupView = LayoutInflater.from(this.activity).inflate(R.layout.popup_confirm_pin, null);
                    // Sizes of -2 are WRAP_CONTENT, and focusable true lets the password field
                    // receive keyboard input.
                    PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
                    // Gravity 1 is CENTER_HORIZONTAL, placed with no offset.
                    popupWindow.showAtLocation(popupView, 1, 0, 0);
                    TextView confirm = (TextView) popupView.findViewById(R.id.confirm);
                    EditText passwordET = (EditText) popupView.findViewById(R.id.passwordET);
                    TextView showHidePW = (TextView) popupView.findViewById(R.id.showHidePW);
                    showHidePW.setOnClickListener(new PasswordToggleListener(passwordET, showHidePW, 20));
                    // The confirm listener and the dismiss listener both get mode 1 here and mode
                    // 0 in the default branch, so the two stay in step.
                    confirm.setOnClickListener(new SellCounterClickListener2(this.activity, passwordET, popupWindow, 1));
                    popupWindow.setOnDismissListener(new PopupDismissListener2(this.activity, 1));
                } else {
                    // Unverified account: the sell confirm button is usable again and a long toast
                    // is shown.
                    this.activity.confirmBtn.setEnabled(true);
                    Toast.makeText(this.activity.getApplicationContext(), "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 1: {
                this.view.setEnabled(false);
                this.dialog.dismiss();
                // The delete request is keyed by the user's referral code and this counter id. The
                // reply goes to DeleteCounterCallback in mode 1.
                String counterId = this.activity.counterId;
                ((FileUploadServiceOffres) ServiceFactory.createOffresService(this.activity.getApplicationContext()))
                        .deleteCompteur(Utils.getCurrentUser().getUserCodeParrainage(), counterId)
                        .enqueue(new DeleteCounterCallback(this.activity, 1));
                return;
            }
            default: {
                this.view.setEnabled(false);
                this.dialog.dismiss();
                if (Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true")) {
                    View popupView = LayoutInflater.from(this.activity).inflate(R.layout.popup_confirm_pin, null);
                    PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
                    popupWindow.showAtLocation(popupView, 1, 0, 0);
                    TextView confirm = (TextView) popupView.findViewById(R.id.confirm);
                    EditText passwordET = (EditText) popupView.findViewById(R.id.passwordET);
                    TextView showHidePW = (TextView) popupView.findViewById(R.id.showHidePW);
                    showHidePW.setOnClickListener(new PasswordToggleListener(passwordET, showHidePW, 19));
                    confirm.setOnClickListener(new SellCounterClickListener2(this.activity, passwordET, popupWindow, 0));
                    popupWindow.setOnDismissListener(new PopupDismissListener2(this.activity, 0));
                } else {
                    // Same unverified handling as action 0, but it re-enables confirmButton.
                    this.activity.confirmButton.setEnabled(true);
                    Toast.makeText(this.activity.getApplicationContext(), "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
