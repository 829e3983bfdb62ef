/*
 * Shows the account screen in one of two modes, chosen from the JSON in the "response" extra: a
 * confirm form when the JSON has a "success" key, otherwise an update form prefilled from its
 * fields. Gender comes from two radio buttons that clickToChangeGenre keeps exclusive, storing the
 * chosen label in Genre. Taps go to VerificationClickListener with one code per control. The two
 * submit methods send the form through a service from ServiceFactory and differ in whether the new
 * password is included and in the callback code.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import java.util.Calendar;

import my.game.sntat.Model.FileUploadServiceInfoUser;

import org.json.JSONObject;

public class verificationCompteActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    /**
     * Empty until a radio button is clicked or the response fills it; both submit methods send it
     * as is.
     */
    public String Genre = "";
    public TextView tvFp, showHidePW, showHidePW2, showHidePW1, btnUpdate, btnConfirm, updatePass, code, passwordTV;
    public EditText tCuontry, tCity, tFullName, tAdresse, time, pass, confPass, prenom, tAncPass;
    public LinearLayout is_not_verifiedl, is_verified_layout;
    public RadioButton famme, homme;
    public AlertDialog dialog;

    /**
     * Acts only when the clicked button ends up checked: it unchecks the other button and stores
     * the matching label, which uses the same strings onCreate compares against the response's
     * gender.
     */
    public void clickToChangeGenre(View v) {
        boolean check = ((RadioButton) v).isChecked();
        int id = v.getId();
        if (id == R.id.famme) {
            if (check) {
                homme.setChecked(false);
                Genre = "أنثى";
            }
        } else if (id == R.id.homme) {
            if (check) {
                famme.setChecked(false);
                Genre = "ذكر";
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back always opens profilActivity and finishes this screen, instead of returning to
        // whatever launched it.
        startActivity(new Intent(getApplicationContext(), profilActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_verification_compte);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new WindowInsetsListener(9));
        tFullName = findViewById(R.id.name);
        tAdresse = findViewById(R.id.adresse);
        tCuontry = findViewById(R.id.country);
        tCity = findViewById(R.id.city);
        pass = findViewById(R.id.password);
        confPass = findViewById(R.id.confirmPassword);
        btnConfirm = findViewById(R.id.btnConfirm);
        code = findViewById(R.id.code);
        showHidePW = findViewById(R.id.showHidePW);
        showHidePW2 = findViewById(R.id.showHidePW2);
        btnUpdate = findViewById(R.id.btnUpdate);
        is_verified_layout = findViewById(R.id.layoutIsVerif);
        passwordTV = findViewById(R.id.passwordTV);

        showHidePW1 = findViewById(R.id.showHidePW1);
        tAncPass = findViewById(R.id.AncienPassword);
        is_not_verifiedl = findViewById(R.id.layoutUpdatePass);
        updatePass = findViewById(R.id.updatePass);

        famme = findViewById(R.id.famme);
        homme = findViewById(R.id.homme);

        prenom = findViewById(R.id.prenom);
        time = findViewById(R.id.dateBirth);

        tvFp = findViewById(R.id.tvFp);

        ScrollView scrltvv = findViewById(R.id.layoutGeneral);

        // Masks uiMode down to its night bits to choose the dark or the light background.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        boolean isNightModeOn = nightModeFlags == Configuration.UI_MODE_NIGHT_YES;

        if (isNightModeOn) {
            scrltvv.setBackgroundResource(R.drawable.back_login_dark);
        } else {
            scrltvv.setBackgroundResource(R.drawable.back_login);
        }

        // Assigned before the first Utils.getCurrentUserNotif call below.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", Context.MODE_PRIVATE);

        code.setText(" رمز الإحالة : " + Utils.getCurrentUserNotif(getApplicationContext(), "adapter").getUserCodeParrainageSpecial());
        // Codes 0 to 6 tell VerificationClickListener which control was tapped; each view gets its
        // own listener instance.
        btnConfirm.setOnClickListener(new VerificationClickListener(this, 0));
        showHidePW.setOnClickListener(new VerificationClickListener(this, 1));

        showHidePW2.setOnClickListener(new VerificationClickListener(this, 2));
        btnUpdate.setOnClickListener(new VerificationClickListener(this, 3));
        showHidePW1.setOnClickListener(new VerificationClickListener(this, 4));
        updatePass.setOnClickListener(new VerificationClickListener(this, 5));
        tvFp.setOnClickListener(new VerificationClickListener(this, 6));

        // getExtras must be non-null, or this line throws; only a missing "response" key is
        // tolerated, which leaves the layouts as inflated.
        String response_data = getIntent().getExtras().getString("response");
        if (response_data != null) {
            String response = getIntent().getExtras().getString("response");
            // A parse error is swallowed, which leaves whatever visibility and fields were set
            // before the failure.
            try {
                JSONObject jsonObject = null;
                jsonObject = new JSONObject(response);
                // The presence of "success", not its value, selects the confirm form.
                if (jsonObject.has("success")) {
                    is_verified_layout.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnUpdate.setVisibility(View.GONE);
                    is_not_verifiedl.setVisibility(View.VISIBLE);

                } else {
                    btnConfirm.setVisibility(View.GONE);
                    btnUpdate.setVisibility(View.VISIBLE);
                    is_verified_layout.setVisibility(View.VISIBLE);
                    is_not_verifiedl.setVisibility(View.GONE);
                    pass.setHint("كلمة السر الجديدة");
                    passwordTV.setText("كلمة السر الجديدة");
                    tFullName.setText(jsonObject.optString("name"));
                    tAdresse.setText(jsonObject.optString("address"));
                    tCity.setText(jsonObject.optString("city"));
                    tCuontry.setText(jsonObject.optString("country"));
                    prenom.setText(jsonObject.optString("firstName"));
                    // Any gender other than the female label, including a missing one, selects
                    // male.
                    if (jsonObject.optString("gender").equals("أنثى")) {
                        famme.setChecked(true);
                        homme.setChecked(false);
                        Genre = "أنثى";
                    } else {
                        famme.setChecked(false);
                        homme.setChecked(true);
                        Genre = "ذكر";
                    }
                    // optString returns "" for a missing key, so only that field stays unfilled.
                    time.setText(jsonObject.optString("dateBirth"));
                }

            } catch (Exception ignored) {
            }


        }
        Calendar calendar = Calendar.getInstance();
        // Code 13 routes taps on the birth date field through ActivityClickListener.
        time.setOnClickListener(new ActivityClickListener(this, 13));

    }

    /**
     * Sends the old-password field in the password position and no new password; callback code 2
     * marks this variant.
     */
    public void submitProfileUpdate() {
        FileUploadServiceInfoUser partService = (FileUploadServiceInfoUser) ServiceFactory.createInfoUserService(getApplicationContext());
        partService.sendRequetteUpdate(Utils.getCurrentUserNotif(getApplicationContext(),"adapter").getUserCodeParrainage(),
                Utils.getCurrentUserNotif(getApplicationContext(),"adapter").getUserDateLogin(),
                tFullName.getText().toString(), tAncPass.getText().toString(), tCity.getText().toString(),
                tCuontry.getText().toString(), tAdresse.getText().toString(), prenom.getText().toString(),
                Genre, time.getText().toString()
        ).enqueue(new AccountVerificationCallback(this,2));

    }

    /**
     * Like submitProfileUpdate, but adds the new password from pass before the birth date and uses
     * callback code 1; the argument order must match this sendRequetteUpdate overload.
     */
    public void submitProfileUpdateWithPassword() {
        FileUploadServiceInfoUser partService = (FileUploadServiceInfoUser) ServiceFactory.createInfoUserService(getApplicationContext());
        partService.sendRequetteUpdate(Utils.getCurrentUserNotif(getApplicationContext(),"adapter").getUserCodeParrainage(),
                Utils.getCurrentUserNotif(getApplicationContext(),"adapter").getUserDateLogin(),
                tFullName.getText().toString(), tAncPass.getText().toString(), tCity.getText().toString(),
                tCuontry.getText().toString(), tAdresse.getText().toString(), prenom.getText().toString(),
                Genre, pass.getText().toString(), time.getText().toString()
        ).enqueue(new AccountVerificationCallback(this,1));
    }
}
