/*
 * Click listener for UpdatePasswordProfilActivity that switches one password field between hidden
 * and plain text. Index 0 drives oldPassword, 1 drives newPassword, and any other value drives
 * newPasswordConfirm, each paired with its own toggle view whose background is swapped to match.
 * The current state is read from the field's transformation method, so the listener keeps no state
 * of its own.
 */
package my.game.sntat;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import com.google.common.base.SharedHelpers;

public final class PasswordVisibilityListener implements View.OnClickListener {
    /**
     * Chooses the field and toggle pair this listener flips.
     */
    public final int index;
    public final UpdatePasswordProfilActivity activity;

    public PasswordVisibilityListener(UpdatePasswordProfilActivity updatePasswordProfilActivity, int i) {
        this.index = i;
        this.activity = updatePasswordProfilActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        UpdatePasswordProfilActivity updatePasswordProfilActivity = this.activity;
        switch (i) {
            case 0:
                // Hidden text is detected by identity with the shared PasswordTransformationMethod
                // instance. Any other method, including none, counts as shown, so the next click
                // hides the text.
                if (updatePasswordProfilActivity.oldPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    updatePasswordProfilActivity.showHideOldPw1Toggle.setBackgroundResource(2131231802);
                    // HideReturnsTransformationMethod displays the characters as typed.
                    updatePasswordProfilActivity.oldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    updatePasswordProfilActivity.showHideOldPw1Toggle.setBackgroundResource(2131232031);
                    updatePasswordProfilActivity.oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // After the switch the cursor is put back at the end of the text through
                // SharedHelpers.moveCursorToEnd.
                SharedHelpers.moveCursorToEnd(updatePasswordProfilActivity.oldPassword);
                return;
            case 1:
                if (updatePasswordProfilActivity.newPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    updatePasswordProfilActivity.showHidePw1Toggle.setBackgroundResource(2131231802);
                    updatePasswordProfilActivity.newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    updatePasswordProfilActivity.showHidePw1Toggle.setBackgroundResource(2131232031);
                    updatePasswordProfilActivity.newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SharedHelpers.moveCursorToEnd(updatePasswordProfilActivity.newPassword);
                return;
            default:
                // The confirm field's branch returns without moving the cursor, unlike the other
                // two branches.
                if (updatePasswordProfilActivity.newPasswordConfirm.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    updatePasswordProfilActivity.showHidePw2Toggle.setBackgroundResource(2131231802);
                    updatePasswordProfilActivity.newPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    return;
                } else {
                    updatePasswordProfilActivity.showHidePw2Toggle.setBackgroundResource(2131232031);
                    updatePasswordProfilActivity.newPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    return;
                }
        }
    }
}
