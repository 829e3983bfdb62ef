/*
 * One click listener class serves four controls of AddEmailActivity, and the mode fixed at
 * construction picks what a click does. Modes 0 and 1 first require the current user to have a
 * login date, a token and an id. If any of these is null they call Utils.getCurrentUserNotif with
 * a tag naming the action; otherwise they open the PIN popup or save the mobile number. Mode 2
 * toggles masking of the password field, and every other mode toggles the confirmation field,
 * swapping the toggle button's background each time.
 */
package my.game.sntat;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.common.base.SharedHelpers;

public final class AddEmailClickListener implements View.OnClickListener {
    /**
     * 0 opens the PIN popup, 1 saves the number, 2 toggles the first password field, and any other
     * value falls to the default branch, so 3 and 7 both toggle the confirmation field.
     */
    public final int mode;
    public final AddEmailActivity activity;

    public AddEmailClickListener(AddEmailActivity act, int _mode) {
        mode = _mode;
        activity = act;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Utils.getCurrentUser() is called again for each getter. One null among the three
                // is enough to show the notification instead of running the action.
                if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null) {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "sendSMSClickListener");
                } else {
                    activity.showPinPopup();
                }
                break;
            case 1:
                if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null) {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "saveMobileClickListener");
                } else {
                    activity.saveMobileNumber();
                }
                break;
            case 2:
                // The check compares by reference with the shared PasswordTransformationMethod
                // instance. Any other method, null included, counts as visible, so the next click
                // masks the text.
                if (activity.passwordInput.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    // Si le mot de passe est caché, le rendre visible
                    activity.showHidePassword1.setBackgroundResource(2131231802);
                    activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // Si le mot de passe est visible, le rendre caché
                    activity.showHidePassword1.setBackgroundResource(2131232031);
                    activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // This runs after either branch, so the caret is placed after the text whichever
                // way the field was just toggled.
                SharedHelpers.moveCursorToEnd(activity.passwordInput);
                break;
            default:
                if (activity.confirmPasswordInput.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    // Si le mot de passe est caché, le rendre visible
                    activity.showHidePassword2.setBackgroundResource(2131231802);
                    activity.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // Si le mot de passe est visible, le rendre caché
                    activity.showHidePassword2.setBackgroundResource(2131232031);
                    activity.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SharedHelpers.moveCursorToEnd(activity.confirmPasswordInput);
                break;
        }
    }
}
