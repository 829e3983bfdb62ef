/*
 * Click handler that flips one of two password fields on UpdatePwdFPActivity between masked and
 * plain text and swaps its toggle's icon to match. The index given at construction picks the pair:
 * 0 drives newPassword with showHidePw1Toggle, and any other value drives newPasswordConfirm with
 * showHidePw2Toggle.
 */
package my.game.sntat;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.common.base.SharedHelpers;

public final class PasswordToggleListener2 implements View.OnClickListener {
    public final int index;
    public final UpdatePwdFPActivity activity;
    public PasswordToggleListener2(UpdatePwdFPActivity activity, int index) {
        this.index = index;
        this.activity =  activity;
    }
    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                // Compares by identity with the shared PasswordTransformationMethod instance, so a
                // field that uses any other transformation object is treated as visible and gets
                // masked on this click.
                if(this.activity.newPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance()){
                    // The icon follows the new state: ic_show_white once the text is visible,
                    // ic_hide_white once it is masked again.
                    this.activity.showHidePw1Toggle.setBackgroundResource(R.drawable.ic_show_white);
                    //Show Password
                    this.activity.newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else{
                    this.activity.showHidePw1Toggle.setBackgroundResource(R.drawable.ic_hide_white);
                    //Hide Password
                    this.activity.newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Runs after both branches with the field that was just toggled, whichever way it
                // went.
                SharedHelpers.moveCursorToEnd(this.activity.newPassword);
                break;
            // Every index other than 0 lands here, so 1, 5 or -1 all toggle the confirm field.
            default:
                if(this.activity.newPasswordConfirm.getTransformationMethod() == PasswordTransformationMethod.getInstance()){
                    this.activity.showHidePw2Toggle.setBackgroundResource(R.drawable.ic_show_white);
                    //Show Password
                    this.activity.newPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else{
                    this.activity.showHidePw2Toggle.setBackgroundResource(R.drawable.ic_hide_white);
                    //Hide Password
                    this.activity.newPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SharedHelpers.moveCursorToEnd(this.activity.newPasswordConfirm);
                break;

        }
    }
}
