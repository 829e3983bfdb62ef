package my.game.sntat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * One watcher shared by the six boxes of a verification code, given in order code1 to code6. As
 * on the email screen, focus moves on to the next box once the focused box holds exactly one
 * character; clearing a box or pasting several characters leaves it, and the sixth box has no
 * next. Modes 0 (login) and 1 (profile) only tell the creators apart.
 */
public final class OtpFocusWatcher implements TextWatcher {
    public final EditText[] boxes;
    public final int mode;

    public OtpFocusWatcher(EditText code1, EditText code2, EditText code3, EditText code4, EditText code5, EditText code6, int mode) {
        this.boxes = new EditText[]{code1, code2, code3, code4, code5, code6};
        this.mode = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        if (s.length() != 1) {
            return;
        }
        for (int i = 0; i < boxes.length - 1; i++) {
            if (boxes[i].isFocused()) {
                boxes[i + 1].requestFocus();
                return;
            }
        }
    }
}
