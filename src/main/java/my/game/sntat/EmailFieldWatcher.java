/*
 * Reacts to edits in an AddEmailActivity text field, with the behaviour chosen by a kind fixed at
 * construction: kind 0 steps focus through six one-character code inputs, and any other kind
 * validates an email address. Only afterTextChanged has a body.
 */
package my.game.sntat;

import android.text.Editable;
import android.text.TextWatcher;

import app.helpers.AppHelpers;

public final class EmailFieldWatcher implements TextWatcher {
    public final AddEmailActivity activity;
    public final int kind;
    public EmailFieldWatcher(AddEmailActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind){
            case 0:{
                // Focus moves only when the edited field now holds exactly one character, going
                // from input 1 to 2 and on up to 6. Checking which input has focus lets one
                // instance serve all six fields. The sixth field has no successor, and deleting a
                // character (length 0) never moves focus back.
                if (s.length() == 1) {
                    if (activity.codeInput1.isFocused()) {
                        activity.codeInput2.requestFocus();
                    } else if (activity.codeInput2.isFocused()) {
                        activity.codeInput3.requestFocus();
                    } else if (activity.codeInput3.isFocused()) {
                        activity.codeInput4.requestFocus();
                    } else if (activity.codeInput4.isFocused()) {
                        activity.codeInput5.requestFocus();
                    } else if (activity.codeInput5.isFocused()) {
                        activity.codeInput6.requestFocus();
                    }
                }
                break;
            }
            default:{
                // The trimmed text is validated, but the result is shown on phoneInput; passing
                // null clears any earlier error.
                String email = s.toString().trim();
                if (AppHelpers.isValidEmail(email)) {
                    activity.phoneInput.setError(null);
                } else {
                    activity.phoneInput.setError("ايميل خاطئ");
                }
            }
        }
    }
}
