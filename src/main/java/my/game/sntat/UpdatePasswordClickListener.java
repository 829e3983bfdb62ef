/*
 * Serves the buttons of UpdatePasswordActivity for a room password, with the action code given at
 * construction choosing the branch. Actions that reach the server first check that the current
 * user has both a referral code and a token. Without them, Utils.getCurrentUserNotif is called
 * with a tag naming the action. The update path validates three fields and sends the change
 * through the chat-room service to PasswordUpdateCallback. The remaining actions switch layouts,
 * dismiss the dialog, or reveal and mask the three password fields.
 */
package my.game.sntat;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import androidx.media3.datasource.cache.DialogViewHelpers;
import com.google.common.base.SharedHelpers;
import my.game.sntat.Model.FileUploadServiceChatRoom;

/**
 * Actions 0 to 4 are dialog and password operations, and 5 and 6 toggle the current and new
 * password fields. Any other value toggles the confirmation field.
 */
public final class UpdatePasswordClickListener implements View.OnClickListener {
    public final int action;
    public final UpdatePasswordActivity activity;

    public UpdatePasswordClickListener(UpdatePasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Dismisses the dialog held by the activity; activity.dialog must already exist,
                // or this throws NullPointerException.
                activity.dialog.dismiss();
                break;
            case 1:
                int i = UpdatePasswordActivity.DEFAULT_VALUE;
                // Both the referral code and the token must be non-null before the new password is
                // submitted.
                if (Utils.getCurrentUser().getUserCodeParrainage() != null && Utils.getCurrentUser().getUserToken() != null) {
                    activity.submitNewPassword();
                } else {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "createNewPassword");
                }
                break;
            case 2:
                int i2 = UpdatePasswordActivity.DEFAULT_VALUE;
                if (Utils.getCurrentUser().getUserCodeParrainage() != null && Utils.getCurrentUser().getUserToken() != null) {
                    // If DialogViewHelpers.isFieldEmpty holds for any of the three fields, a toast asks for the password
                    // and the button is re-enabled so the user can retry.
                    if (DialogViewHelpers.isFieldEmpty(activity.newPasswordField) || DialogViewHelpers.isFieldEmpty(activity.confirmPasswordField) || DialogViewHelpers.isFieldEmpty(activity.currentPasswordConfirmField)) {
                        Toast.makeText(activity.getApplicationContext(), R.string.plzenterpassword, Toast.LENGTH_LONG).show();
                        activity.createPasswordButton.setEnabled(true);
                    } else if (Objects.equals(activity.newPasswordField.getText().toString(), activity.confirmPasswordField.getText().toString())) {
                        String oldPassword = activity.currentPasswordConfirmField.getText().toString();
                        String newPassword = activity.newPasswordField.getText().toString();
                        ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(activity.getApplicationContext())).updateRoomPassword(activity.roomId, newPassword, oldPassword, Utils.getCurrentUser().getUserCodeParrainage()).enqueue(new PasswordUpdateCallback(activity, 1));
                    } else {
                        Toast.makeText(activity.getApplicationContext(), R.string.passwordNotConfirmed, Toast.LENGTH_LONG).show();
                        activity.createPasswordButton.setEnabled(true);
                    }
                } else {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "updatePasswordBtnListener");
                }
                break;
            case 3:
                // Switches the screen to update mode. The old-password row and update layout
                // appear, the create button gives way to the update button, and deleteUpdateLayout
                // is hidden.
                activity.oldPasswordLayout.setVisibility(View.VISIBLE);
                activity.createUpdateLayout.setVisibility(View.VISIBLE);
                activity.createPasswordButton.setVisibility(View.GONE);
                activity.updatePasswordButton.setVisibility(View.VISIBLE);
                activity.deleteUpdateLayout.setVisibility(View.GONE);
                break;
            case 4:
                int i3 = UpdatePasswordActivity.DEFAULT_VALUE;
                // This is the same guard written as its negation: a missing code or token goes to
                // the notification, and otherwise the delete dialog opens.
                if (Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserToken() == null) {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "openPopupDeletePassword");
                } else {
                    activity.showDeletePasswordDialog();
                }
                break;
            case 5:
                // Each toggle checks for the shared PasswordTransformationMethod instance. Masked
                // text becomes plain with the eye icon, anything else becomes masked with
                // eye_hide, and the caret then moves to the end.
                if (activity.currentPasswordConfirmField.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    activity.showHidePwToggle.setBackgroundResource(R.drawable.eye);
                    activity.currentPasswordConfirmField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    activity.showHidePwToggle.setBackgroundResource(R.drawable.eye_hide);
                    activity.currentPasswordConfirmField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SharedHelpers.moveCursorToEnd(activity.currentPasswordConfirmField);
                break;
            case 6:
                if (activity.newPasswordField.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    activity.showHidePw1Toggle.setBackgroundResource(R.drawable.eye);
                    activity.newPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    activity.showHidePw1Toggle.setBackgroundResource(R.drawable.eye_hide);
                    activity.newPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SharedHelpers.moveCursorToEnd(activity.newPasswordField);
                break;
            default:
                if (activity.confirmPasswordField.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    activity.showHidePw2Toggle.setBackgroundResource(R.drawable.eye);
                    activity.confirmPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    activity.showHidePw2Toggle.setBackgroundResource(R.drawable.eye_hide);
                    activity.confirmPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SharedHelpers.moveCursorToEnd(activity.confirmPasswordField);
                break;
        }
    }
}
