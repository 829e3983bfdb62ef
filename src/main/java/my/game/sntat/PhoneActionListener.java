/*
 * Handles clicks on the phone screen, with one listener instance per control, chosen by the action
 * code. Codes 0 and 1 require the current user's login date, token and id before verifying or
 * saving the phone number. Otherwise they pass a tag to Utils.getCurrentUserNotif. Code 2 and
 * every other code toggle whether the password or confirmation field shows its text, and swap the
 * eye icon to match.
 */
package my.game.sntat;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.common.base.SharedHelpers;

public final class PhoneActionListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0, 1 and 2 pick their own branch, and any other value falls to the
     * confirmation-field toggle.
     */
    public final int action;
    public final AddPhoneActivity activity;

    public PhoneActionListener(AddPhoneActivity addPhoneActivity, int i) {
        this.action = i;
        this.activity = addPhoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AddPhoneActivity addPhoneActivity = this.activity;
        switch (i) {
            case 0:
                if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null) {
                    addPhoneActivity.verifyPhoneNumber();
                    return;
                } else {
                    // The tag names which click asked, here the send action. The screen's own
                    // method is not called on this path.
                    Utils.getCurrentUserNotif(addPhoneActivity.getApplicationContext(), "sendSMSClickListenerPhone");
                    return;
                }
            case 1:
                if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null) {
                    addPhoneActivity.saveMobileNumber();
                    return;
                } else {
                    Utils.getCurrentUserNotif(addPhoneActivity.getApplicationContext(), "saveMobileClickListenerPhone");
                    return;
                }
            case 2:
                // The identity check works because getInstance returns one shared instance. Any
                // other transformation, or none, counts as shown, so the click masks the field.
                if (addPhoneActivity.passwordInput.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    addPhoneActivity.showHidePassword1.setBackgroundResource(R.drawable.eye_open_mdpi);
                    addPhoneActivity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    addPhoneActivity.showHidePassword1.setBackgroundResource(R.drawable.eye_closed_mdpi);
                    addPhoneActivity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SharedHelpers.moveCursorToEnd(addPhoneActivity.passwordInput);
                return;
            default:
                // Same toggle as case 2, applied to the confirmation field and its own eye icon.
                if (addPhoneActivity.confirmPasswordInput.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    addPhoneActivity.showHidePassword2.setBackgroundResource(R.drawable.eye_open_mdpi);
                    addPhoneActivity.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    addPhoneActivity.showHidePassword2.setBackgroundResource(R.drawable.eye_closed_mdpi);
                    addPhoneActivity.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SharedHelpers.moveCursorToEnd(addPhoneActivity.confirmPasswordInput);
                return;
        }
    }
}
