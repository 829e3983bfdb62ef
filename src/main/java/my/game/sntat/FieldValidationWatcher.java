/*
 * Marks an EditText with an error after each edit unless its trimmed text looks like an email
 * address; mode 0 uses AppHelpers.isValidEmail and any other mode uses a local pattern.
 */
package my.game.sntat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.AppHelpers;

public final class FieldValidationWatcher implements TextWatcher {

    public final int mode;
    public final AppCompatActivity activity;
    public final EditText field;

    public FieldValidationWatcher(AppCompatActivity activity, EditText t, int ZERO) {
        this.mode = ZERO;
        this.activity = activity;
        this.field = t;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        switch (mode) {

            case 0:
                if (AppHelpers.isValidEmail(s.toString().trim())) {
                    field.setError(null);
                } else {
                    field.setError("ايميل خاطئ");
                }
                break;

            default:
                final String email = s.toString().trim();
                if (email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")) {
                    field.setError(null);
                } else {
                    field.setError("ايميل خاطئ");
                }
                break;
        }
    }
}
