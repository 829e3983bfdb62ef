/*
 * Handles three buttons of the account form in formulaireActivity, with the action code fixed at
 * construction choosing the branch. Action 0 checks the name, the SMS code and both password
 * fields. It then queues one of two registration requests through ServiceFactory's user-management
 * service and hands the reply to RegistrationCallback. Action 1 and every other code switch the
 * password field or the confirmation field between masked and plain text, and swap the eye icon to
 * match.
 */
package my.game.sntat;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.media3.datasource.cache.DialogViewHelpers;
import com.google.common.base.SharedHelpers;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import retrofit2.Call;

/**
 * One instance is made per button. The action code picks the branch in onClick, and the activity
 * supplies every field that is read or changed.
 */
public final class CreateAccountClickListener implements View.OnClickListener {

    public final int action;
    public final formulaireActivity activity;

    public CreateAccountClickListener(formulaireActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                String password = activity.passwordField.getText().toString();
                String nom = activity.nameField.getText().toString();
                String codeSms = activity.codeSmsField.getText().toString();
                // Name, SMS code, password and the confirmation field must all be non-empty. Otherwise a
                // toast asks for all the data.
                if (!TextUtils.isEmpty(password) && !DialogViewHelpers.isFieldEmpty(activity.confirmPasswordField) && !TextUtils.isEmpty(nom) && !TextUtils.isEmpty(codeSms)) {
                    // The comparison is exact and case-sensitive, so a trailing space in only one
                    // field counts as a mismatch.
                    if (password.equals(activity.confirmPasswordField.getText().toString())) {
                        // The button is disabled and the progress bar shown before the request is
                        // queued, so further taps on this button cannot queue a second
                        // registration while the first is pending.
                        activity.submitButton.setEnabled(false);
                        activity.progressBar.setVisibility(View.VISIBLE);
                        // An empty emailAddress selects phone registration with
                        // activity.phoneNumber. Any other value selects createAccountEmail, which
                        // sends the address instead of the phone number.
                        if (activity.emailAddress.equals("")) {
                            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is;
                            // a tap at 14:05:09 gives a stamp ending in "_140509".
                            String dateAccount = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                            FileUploadServiceUserManagment fileUploadService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity.getApplicationContext());
                            Call<ResponseApiRetrofit> resultat = fileUploadService.createAccount(activity.nameField.getText().toString(), activity.phoneNumber, activity.passwordField.getText().toString(), dateAccount, activity.referralCode, activity.codeSmsField.getText().toString());
                            // RegistrationCallback gets code 2 here and code 0 on the email path;
                            // that code is the only difference between the two hand-offs.
                            resultat.enqueue(new RegistrationCallback(activity, 2));
                        } else {
                            String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                            FileUploadServiceUserManagment fileUploadService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity.getApplicationContext());
                            Call<ResponseApiRetrofit> resultat = fileUploadService.createAccountEmail(nom, activity.emailAddress, date, activity.referralCode, password, codeSms);
                            resultat.enqueue(new RegistrationCallback(activity, 0));
                        }
                    } else {
                        // The button is left enabled so the user can correct the confirmation and
                        // tap again.
                        activity.submitButton.setEnabled(true);
                        Toast.makeText(activity.getApplicationContext(), "كلمة المرور غير متوافقة", Toast.LENGTH_LONG).show();
                    }
                } else {
                    activity.submitButton.setEnabled(true);
                    Toast.makeText(activity.getApplicationContext(), "يرجى إدخال كافة البيانات", Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                // This is an identity test against the shared PasswordTransformationMethod
                // instance. A masked field is revealed and shows the eye icon; any other state,
                // including no transformation at all, becomes masked with eye_hide.
                if (activity.passwordField.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    activity.togglePassword1View.setBackgroundResource(R.drawable.eye);
                    activity.passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    activity.togglePassword1View.setBackgroundResource(R.drawable.eye_hide);
                    activity.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the caret back at the end of the text once it is shown in its new form.
                SharedHelpers.moveCursorToEnd(activity.passwordField);
                break;
            // Any action other than 0 and 1 toggles the confirmation field in the same way, using
            // togglePassword2View as its icon.
            default:
                if (activity.confirmPasswordField.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    activity.togglePassword2View.setBackgroundResource(R.drawable.eye);
                    activity.confirmPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    activity.togglePassword2View.setBackgroundResource(R.drawable.eye_hide);
                    activity.confirmPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                SharedHelpers.moveCursorToEnd(activity.confirmPasswordField);
                break;
        }
    }
}
