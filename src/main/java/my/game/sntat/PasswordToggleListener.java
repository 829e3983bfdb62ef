/*
 * Switches a password field between masked and visible text when its toggle view is clicked. The
 * field counts as masked only when its transformation method is the very same instance
 * PasswordTransformationMethod.getInstance() returns. Masked fields go to
 * SharedHelpers.showPassword, and all others go to SharedHelpers.hidePassword. The stored index
 * picks a switch case, and every case does this same toggle with the same drawables. The cases
 * differ only in which static field of another class they read, if any, and in whether the cursor
 * is moved afterwards.
 */
package my.game.sntat;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.base.SharedHelpers;

public final class PasswordToggleListener implements View.OnClickListener {
    /**
     * Set once in the constructor. Cases 0 to 28 are listed explicitly, and every other int value
     * reaches the default case.
     */
    public final int index;
    /**
     * The field whose masking is switched. It is also the argument to moveCursorToEnd in the cases
     * that call it.
     */
    public final EditText passwordField;
    /**
     * Receives the icon change: SharedHelpers gets this view together with toggle_off when showing
     * and toggle_on when hiding.
     */
    public final TextView toggleView;

    /**
     * The argument order is field, toggle view, then index. This differs from the field
     * declaration order, so check it when adding callers.
     */
    public PasswordToggleListener(EditText editText, TextView textView, int n) {
        this.index = n;
        this.passwordField = editText;
        toggleView = textView;
    }

    @Override
    public final void onClick(View view) {
        int n = this.index;
        TextView textView = this.toggleView;
        EditText editText = this.passwordField;
        // Cases 7, 8, 17, 18, 28 and any index outside 0 to 28 also pass the field to SharedHelpers.moveCursorToEnd after
        // the toggle. Every other index stops after the toggle.
        switch (n) {
            case 0:
                int defaultFlag = AccueilCompteurActivity.DEFAULT_FLAG;
                // == compares identity, not type. A field holding a separately created
                // PasswordTransformationMethod, or no transformation method at all (null), fails
                // this test and takes the hide branch.
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    // While the field is masked, toggle_off goes to SharedHelpers.showPassword. Otherwise toggle_on
                    // goes to SharedHelpers.hidePassword, always together with the same view and field.
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 1:
                // Case 1 differs from case 0 only in reading AddDelegateActivity.DEFAULT_FLAG
                // instead of AccueilCompteurActivity.DEFAULT_FLAG.
                int defaultFlag2 = AddDelegateActivity.DEFAULT_FLAG;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 2:
                // Cases 2, 3 and 4 read defaultState from AddEmailActivity, AddMarchandActivity
                // and AddPhoneActivity in turn. Otherwise they match case 0.
                int defaultState = AddEmailActivity.defaultState;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 3:
                int defaultState2 = AddMarchandActivity.defaultState;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 4:
                int defaultState3 = AddPhoneActivity.defaultState;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 5:
                // Case 5 reads ChangePhoneActivity.STATE_UNUSED_PHONE and then toggles exactly as
                // case 0 does.
                int stateUnusedPhone = ChangePhoneActivity.STATE_UNUSED_PHONE;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 6:
                // Cases 6 and 14 to 18 read no static field before the toggle, and cases 17 and 18
                // add the cursor move afterwards.
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 7:
                // Cases 7 and 8 are the same code, both reading RoomListAdapter.DEFAULT_MODE
                // before the toggle.
                int defaultMode = RoomListAdapter.DEFAULT_MODE;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                // This runs only after showPassword or hidePassword has returned, whichever branch
                // was taken. For example, index 7 on a masked field calls showPassword with
                // toggle_off and then moves the cursor.
                SharedHelpers.moveCursorToEnd(editText);
                break;
            case 8:
                int defaultMode2 = RoomListAdapter.DEFAULT_MODE;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                SharedHelpers.moveCursorToEnd(editText);
                break;
            case 9:
                // Cases 9 to 12 are the same code, each reading InfoCarteActivity.DEFAULT_STATE,
                // and none of them moves the cursor.
                int defaultMode3 = InfoCarteActivity.DEFAULT_STATE;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 10:
                int defaultMode4 = InfoCarteActivity.DEFAULT_STATE;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 11:
                int defaultMode5 = InfoCarteActivity.DEFAULT_STATE;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 12:
                int defaultMode6 = InfoCarteActivity.DEFAULT_STATE;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 13:
                // Case 13 reads RechercheMarchantActivity.DEFAULT_CODE and otherwise matches case
                // 0.
                int defaultCode = RechercheMarchantActivity.DEFAULT_CODE;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 14:
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 15:
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 16:
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            // Index 17 is one of the cases with the extra SharedHelpers.moveCursorToEnd call; index 16 just above has
            // none.
            case 17:
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                SharedHelpers.moveCursorToEnd(editText);
                break;
            case 18:
                // Index 18 likewise ends with SharedHelpers.moveCursorToEnd after the toggle.
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                SharedHelpers.moveCursorToEnd(editText);
                break;
            case 19:
                // Cases 19 and 20 both read SellCounterActivity.defaultValue, and 21 and 22 both
                // read ShowCartActivity.defaultValue. All four stop after the toggle.
                int defaultValue = SellCounterActivity.defaultValue;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 20:
                int defaultValue2 = SellCounterActivity.defaultValue;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 21:
                int defaultValue3 = ShowCartActivity.defaultValue;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 22:
                int defaultValue4 = ShowCartActivity.defaultValue;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 23:
                // Case 23 reads acticitefriendslist.ZERO, and cases 24 to 27 all read
                // profilActivity.ZERO. None of these five moves the cursor.
                int zero = acticitefriendslist.ZERO;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 24:
                int zero2 = profilActivity.ZERO;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 25:
                int zero3 = profilActivity.ZERO;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 26:
                int zero4 = profilActivity.ZERO;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 27:
                int zero5 = profilActivity.ZERO;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                break;
            case 28:
                // Reads verificationCompteActivity.DEFAULT_CODE, the same field the default case
                // reads.
                int defaultCode2 = verificationCompteActivity.DEFAULT_CODE;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                SharedHelpers.moveCursorToEnd(editText);
                break;
            // Any index not listed, 29 and above or negative, lands here and behaves like index
            // 28, including the extra SharedHelpers.moveCursorToEnd call.
            default:
                int defaultCode3 = verificationCompteActivity.DEFAULT_CODE;
                if (editText.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    SharedHelpers.showPassword(textView, R.drawable.toggle_off, editText);
                } else {
                    SharedHelpers.hidePassword(textView, R.drawable.toggle_on, editText);
                }
                SharedHelpers.moveCursorToEnd(editText);
                break;
        }
    }
}
