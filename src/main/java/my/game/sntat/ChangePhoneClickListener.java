/*
 * Handles the taps on the phone number change screen, with the action code picking the behavior. 0
 * goes back to the profile, 1 opens the PIN dialog, 2 sends the SMS code, and any other value
 * toggles the password field between hidden and shown. Actions 1 and 2 first need the current
 * user's login date, token and id. If any is null, they ask Utils for the user again, tagged with
 * the click's name, instead of continuing.
 */
package my.game.sntat;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import com.google.common.base.SharedHelpers;

public final class ChangePhoneClickListener implements View.OnClickListener {
    public final int action;
    public final ChangePhoneActivity activity;
    public ChangePhoneClickListener(ChangePhoneActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The current-user receiver is unregistered from the local broadcast manager
                // before leaving, since finish does not do it.
                Utils.getLocalBroadcastManager(this.activity.getApplicationContext()).unregisterReceiver(this.activity.currentUserReceiver);
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), profilActivity.class));
                this.activity.finish();
                return;
            case 1:
                // Any one of the three fields being null counts as not loaded, and the dialog is
                // not shown on that tap.
                if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null) {
                    // The string tells getCurrentUserNotif which click asked for the user.
                    Utils.getCurrentUserNotif(this.activity.getApplicationContext(), "saveEditPhoneNumClickListener");
                    return;
                } else {
                    this.activity.showPinDialog();
                    return;
                }
            case 2:
                if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null) {
                    Utils.getCurrentUserNotif(this.activity.getApplicationContext(), "confirmAndsaveCodeClickListener");
                    return;
                } else {
                    this.activity.sendSmsCode();
                    return;
                }
            default:
                // The test compares against the shared PasswordTransformationMethod instance, so a
                // hidden field switches to plain text and anything else switches back to hidden.
                // The icon is swapped to match.
                if (this.activity.passwordInput.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    this.activity.showHidePasswordButton.setBackgroundResource(R.drawable.hidepassword);
                    this.activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    this.activity.showHidePasswordButton.setBackgroundResource(R.drawable.showepassword);
                    this.activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The cursor is moved after the last character whichever mode was just set.
                SharedHelpers.moveCursorToEnd(this.activity.passwordInput);
                return;
        }
    }
}
