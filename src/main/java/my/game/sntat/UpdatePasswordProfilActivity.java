/*
 * Changes the signed-in user's account password. onCreate binds the three password fields and
 * their show and hide toggles and picks a background for night or day mode. updateUserPwd1 then
 * checks the input and, if it passes, sends the old and new password to the user-management
 * service, returning to profilActivity on success. The create button guards against repeat
 * requests: it is disabled while a request is pending and re-enabled after every rejection.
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

public class UpdatePasswordProfilActivity extends AppCompatActivity {

    /**
     * Resource id 0 fills the top and bottom drawable slots, which Android reads as no drawable.
     */
    public static final int DEFAULT_VALUE = 0;

    public TextView createButton, showHidePw1Toggle, showHidePw2Toggle, showHideOldPw1Toggle;
    public EditText newPasswordConfirm, newPassword, oldPassword;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_update_password_profil);
        // Pads the root by the system-bar insets because EdgeToEdge lets content draw behind those
        // bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        newPasswordConfirm = findViewById(R.id.newPwdConfirm);
        newPassword = findViewById(R.id.newPwd);
        createButton = findViewById(R.id.createBtn);
        oldPassword = findViewById(R.id.ancienPass);
        showHidePw1Toggle = findViewById(R.id.showHidePW1);
        showHidePw2Toggle = findViewById(R.id.showHidePW2);
        showHideOldPw1Toggle = findViewById(R.id.showHideAPW1);

        ScrollView layout = findViewById(R.id.layoutGeneral);
        // Only the night bits of uiMode are compared, so any mode other than an explicit night
        // setting gets the gradient.
        boolean isNightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (isNightMode) {
            layout.setBackgroundResource(R.drawable.room_chatting_background_dark_mode);
        } else {
            layout.setBackgroundResource(R.drawable.setting_gradient_background);
        }

        // Toggles masking of the new password by checking the simple class name of its
        // transformation method. Revealing moves the cursor to the end and sets icon_security, and
        // masking restores icon_unsecurity.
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

        // Same toggle, for the old-password field.
        showHideOldPw1Toggle.setOnClickListener(view -> {
            if (oldPassword.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {
                oldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                oldPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_key, DEFAULT_VALUE, R.drawable.icon_security, DEFAULT_VALUE);
                oldPassword.setSelection(oldPassword.getText().length());

            } else {
                oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                oldPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_key, DEFAULT_VALUE, R.drawable.icon_unsecurity, DEFAULT_VALUE);
            }
        });
    }


    @Override
    public final void onBackPressed() {
        // The default back handling run by super.onBackPressed() finishes this activity.
        // profilActivity is then started explicitly, so back lands on the profile screen.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), profilActivity.class));
        finish();
    }

    /**
     * Has the public void (View) shape that an android:onClick attribute needs. The checks run in
     * order: all three fields are filled, the new password equals the confirmation, and the new
     * password differs from the old one; each failed check re-enables the button and shows a long
     * toast. For example, old "a1" with new and confirmation "b2" sends the request, while new and
     * confirmation "a1" stop at the third check.
     */
    public void updateUserPwd1(View view) {
        if (DialogViewHelpers.isFieldEmpty(newPassword) || DialogViewHelpers.isFieldEmpty(newPasswordConfirm) || DialogViewHelpers.isFieldEmpty(oldPassword)) {
            createButton.setEnabled(true);
            Toast.makeText(getApplicationContext(), "يرجى إدخال البيانات ", Toast.LENGTH_LONG).show();
        } else {
            if (newPassword.getText().toString().equals(newPasswordConfirm.getText().toString())) {
                if (newPassword.getText().toString().equals(oldPassword.getText().toString())) {
                    createButton.setEnabled(true);
                    Toast.makeText(getApplicationContext(), "يرجى إدخال كلمة مرور مختلفة", Toast.LENGTH_LONG).show();
                } else {
                    // Disabled while the request runs. Every failed reply re-enables it and shows a
                    // message.
                    createButton.setEnabled(false);
                    String pwd = newPassword.getText().toString();
                    String oldPwd = oldPassword.getText().toString();

                    FileUploadServiceUserManagment backend = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());
                    // Passes the user id from Utils.getCurrentUser(), then the old password, then
                    // the new one.
                    Call<Void> call = backend.putPassword(Utils.getCurrentUser().getUserId(), oldPwd, pwd);
                    call.enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            // isSuccessful accepts any 2xx status, in which case the profile
                            // screen opens and this one finishes. Any other status keeps the user
                            // here with the button enabled again.
                            if (response.isSuccessful()) {
                                startActivity(new Intent(getApplicationContext(), profilActivity.class));
                                finish();
                            } else {
                                createButton.setEnabled(true);
                                Toast.makeText(getApplicationContext(), "تعذر تغيير كلمة المرور", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            createButton.setEnabled(true);
                            Toast.makeText(getApplicationContext(), "تعذر تغيير كلمة المرور", Toast.LENGTH_LONG).show();

                        }
                    });

                }


            } else {
                createButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), "كلمة المرور غير متوافقة", Toast.LENGTH_LONG).show();
            }
        }
    }
}
