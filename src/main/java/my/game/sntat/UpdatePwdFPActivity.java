/*
 * Sets a new password for an account using a code the user received. onCreate binds the two
 * password fields, the code field and their toggles, and stores the fromEmail extra when present.
 * updateUserPwd checks the input and calls resetPasswordWithCode, which sends the code, the new
 * password and the delivery channel to the user-management service. A successful reset leads to
 * LoginActivity, as the back button does.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import my.game.sntat.Model.FileUploadServiceUserManagment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.media3.datasource.cache.DialogViewHelpers;

public class UpdatePwdFPActivity extends AppCompatActivity {

    /**
     * Resource id 0 fills the top and bottom drawable slots, which Android reads as no drawable.
     */
    public static final int DEFAULT_VALUE = 0;

    public TextView createButton, showHidePw1Toggle, showHidePw2Toggle;
    public EditText newPasswordConfirm, newPassword, smsCode;
    /**
     * The value "false" selects the phone channel. Any other value, taken from the fromEmail
     * extra, is sent as the email recipient.
     */
    public String fromEmail = "false";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_update_pwd_fp);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        newPasswordConfirm = findViewById(R.id.newPwdConfirm);
        newPassword = findViewById(R.id.newPwd);
        createButton = findViewById(R.id.createBtn);
        smsCode = findViewById(R.id.codeFromSms);
        showHidePw1Toggle = findViewById(R.id.showHidePW1);
        showHidePw2Toggle = findViewById(R.id.showHidePW2);
        ScrollView layout = findViewById(R.id.layoutGeneral);
        boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (isNightMode) {
            layout.setBackgroundResource(R.drawable.room_chatting_background_dark_mode);
        } else {
            layout.setBackgroundResource(R.drawable.setting_gradient_background);
        }
        // Toggles masking of the new password by the simple class name of its transformation
        // method, moving the cursor to the end when revealing.
        showHidePw1Toggle.setOnClickListener(view -> {
            if (newPassword.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
                newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                newPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_key, DEFAULT_VALUE, R.drawable.icon_security, DEFAULT_VALUE);
                newPassword.setSelection(newPassword.getText().length());

            } else {
                newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_key, DEFAULT_VALUE, R.drawable.icon_unsecurity, DEFAULT_VALUE);
            }
        });

        // Same toggle, for the confirmation field.
        showHidePw2Toggle.setOnClickListener(view -> {
            if (newPasswordConfirm.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
                newPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                newPasswordConfirm.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_key, DEFAULT_VALUE, R.drawable.icon_security, DEFAULT_VALUE);
                newPasswordConfirm.setSelection(newPasswordConfirm.getText().length());

            } else {
                newPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                newPasswordConfirm.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_key, DEFAULT_VALUE, R.drawable.icon_unsecurity, DEFAULT_VALUE);

            }
        });

        // Overwritten only when the extra exists, so a launch without it keeps the phone path.
        if (getIntent().hasExtra("fromEmail")) {
            fromEmail = getIntent().getStringExtra("fromEmail");
        }

    }


    /**
     * Reads the code from smsCode at call time, not from a parameter. It passes the code, the new
     * password, the channel ("phone" or "email") and the recipient to putPasswordTel in that
     * order. A 2xx reply opens LoginActivity and finishes, while other replies and transport
     * failures only re-enable the button, with no message.
     */
    public final void resetPasswordWithCode(String newPassword, String channel, String recipient) {
        // Initialize the backend service for updating a password
        FileUploadServiceUserManagment backendService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());

        Utils.getCurrentUser().getUserToken();

        // Prepare the request parameters
        String code = smsCode.getText().toString();

        // Make the API call
        Call<Void> call = backendService.putPasswordTel(code, newPassword, channel, recipient);

        // Enqueue the API call asynchronously
        call.enqueue(new Callback<Void>() {

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // Start the LoginActivity and finish the current activity
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    finish();
                } else {
                    createButton.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Re-enable the button on error
                createButton.setEnabled(true);
            }
        });
    }



    @Override
    public final void onBackPressed() {
        // super is not called, so back leads to LoginActivity and this screen finishes.
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        finish();
    }


    /**
     * Has the (View) shape an android:onClick attribute needs. It rejects empty fields, a
     * confirmation that does not match, and a new password equal to Utils.userPwdFP, each with a
     * long toast and the button re-enabled. Only input that passes all three checks disables the
     * button and starts the request.
     */
    public void updateUserPwd(View view) {
        if (DialogViewHelpers.isFieldEmpty(newPassword) || DialogViewHelpers.isFieldEmpty(newPasswordConfirm) || DialogViewHelpers.isFieldEmpty(smsCode)) {
            createButton.setEnabled(true);
            Toast.makeText(getApplicationContext(), "يرجى إدخال البيانات ", Toast.LENGTH_LONG).show();
        } else {
            if (newPassword.getText().toString().equals(newPasswordConfirm.getText().toString())) {
                if (newPassword.getText().toString().equals(Utils.userPwdFP)) {
                    createButton.setEnabled(true);
                    Toast.makeText(getApplicationContext(), "كلمة المرور غير متاحة", Toast.LENGTH_LONG).show();
                } else {
                    createButton.setEnabled(false);

                    // While fromEmail is still "false", Utils.phoneNumber is the recipient on the
                    // phone channel; otherwise the stored fromEmail value is the recipient on the
                    // email channel.
                    if (fromEmail.equals("false")) {
                        resetPasswordWithCode(newPassword.getText().toString(), "phone", Utils.phoneNumber);
                    } else {
                        resetPasswordWithCode(newPassword.getText().toString(), "email", fromEmail);
                    }


                }
            } else {
                createButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), "كلمة المرور غير متوافقة", Toast.LENGTH_LONG).show();
            }
        }
    }


}
