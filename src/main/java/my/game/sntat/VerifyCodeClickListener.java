package my.game.sntat;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import my.game.sntat.Model.FileUploadServiceUserManagment;

/**
 * "Verify" of the add-email dialog of the profile: the six code boxes (code1 to code6), the
 * account password and the address the code was sent to go to the server, with the password
 * confirmed earlier in the PIN popup. All six boxes and
 * the password are needed. The resend countdown stops while it runs; ProfilVerifyCallback (type 1)
 * shows the confirmed address on the profile and closes the dialog.
 */
public final class VerifyCodeClickListener implements View.OnClickListener {
    public final profilActivity activity;
    public final EditText[] codeBoxes;
    public final EditText passwordInput;
    public final EditText emailInput;
    public final ProgressBar progressBar;
    public final CountDownTimer timer;
    public final String pin;

    public VerifyCodeClickListener(profilActivity activity, EditText code1, EditText code2, EditText code3, EditText code4, EditText code5,
                                   EditText code6, EditText passwordInput, EditText emailInput, ProgressBar progressBar, CountDownTimer timer, String pin) {
        this.activity = activity;
        this.codeBoxes = new EditText[]{code1, code2, code3, code4, code5, code6};
        this.passwordInput = passwordInput;
        this.emailInput = emailInput;
        this.progressBar = progressBar;
        this.timer = timer;
        this.pin = pin;
    }

    @Override
    public final void onClick(View v) {
        StringBuilder code = new StringBuilder();
        for (EditText box : codeBoxes) {
            if (box.getText().toString().isEmpty()) {
                Toast.makeText(activity.getApplicationContext(), R.string.codeIncorrect, Toast.LENGTH_LONG).show();
                return;
            }
            code.append(box.getText().toString());
        }
        if (passwordInput.getText().toString().isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        timer.cancel();
        ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity.getApplicationContext()))
                .sendRequestToUpdateGmail(Utils.getCurrentUser().getUserId(), emailInput.getText().toString().trim(),
                        passwordInput.getText().toString(), code.toString(), pin)
                .enqueue(new ProfilVerifyCallback<>(activity, activity.extraDialog, 1));
    }
}
