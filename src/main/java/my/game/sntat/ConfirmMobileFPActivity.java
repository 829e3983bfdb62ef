/*
 * Runs the forgot-password screen, where the user asks for a confirmation code either by phone
 * number or by email. Two image toggles switch between the phone and email forms, and an email
 * text watcher reacts to typing. The phone path checks the length, stores the full number in
 * Utils.phoneNumber and sends the dial code and local number to the service. The email path sends
 * the trimmed address and moves straight on to UpdatePwdFPActivity. Each request is queued with a
 * ConfirmMobileCallback whose flag tells the phone case (1) from the email case (NO_FLAG).
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.hbb20.CountryCodePicker;

import app.helpers.AppHelpers;
import my.game.sntat.Model.FileUploadServiceSntat;
import util.PhoneUtils;

public class ConfirmMobileFPActivity extends AppCompatActivity {

    public CountryCodePicker ccp;
    public EditText phoneNumber;
    public EditText emailAdresse;
    public TextView checkmobileBtn;
    /**
     * Flag passed to ConfirmMobileCallback for the email request; the phone request passes 1
     * instead.
     */
    public static final int NO_FLAG = 0;
    public AlertDialog dialog;
    public ImageView switchEmailTel;
    public ImageView switchTelEmail;
    public LinearLayout forgetFromPhone;
    public LinearLayout forgetFromEmail;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_confirm_mobile_fp);
        // Pads the root layout by the system bar insets so content drawn edge to edge is not
        // hidden under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
         ccp = (CountryCodePicker) findViewById(R.id.ccp);
         phoneNumber = (EditText) findViewById(R.id.phoneNumber);
         emailAdresse = (EditText) findViewById(R.id.emailAdresse);
         checkmobileBtn = (TextView) findViewById(R.id.checkmobileBtn);
         switchEmailTel = findViewById(R.id.switchEmailTel);
         switchTelEmail = findViewById(R.id.switchTelEmail);

         forgetFromPhone = findViewById(R.id.forgetFromPhone);
         forgetFromEmail = findViewById(R.id.forgetFromEmail);

        //background color
        LinearLayout layoutpw=(LinearLayout) findViewById(R.id.layoutGeneral);
        // Keeps only the night bits of uiMode, so the background follows the current dark or light
        // setting.
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            layoutpw.setBackgroundResource(R.drawable.background);
        } else {
            layoutpw.setBackgroundResource(R.drawable.background_2);
        }
        // Sets a static field that other classes read through Utils, so it must be assigned before
        // any of them use it.
        Utils.sharedPreferencesTelNew=getSharedPreferences("UserTel", Context.MODE_PRIVATE);

        // Flag 2 selects the email-field behaviour inside SearchTextWatcher.
        emailAdresse.addTextChangedListener(new SearchTextWatcher(this, 2));

        // The two switch images share one listener class; flag 0 and flag 1 tell which direction
        // of the toggle was tapped.
        switchEmailTel.setOnClickListener(new VisibilityToggleListener(this, 0));

        switchTelEmail.setOnClickListener(new VisibilityToggleListener(this, 1));

    }


    public void sendConfirmSMS(View view) {
        // Needs more than 7 characters, so "1234567" is rejected and "12345678" is accepted; no
        // other format check is made here.
        if(phoneNumber.getText().length()>7){
            // Disables the button so a second tap cannot queue a duplicate request while this one
            // is pending.
            checkmobileBtn.setEnabled(false);
            ccp.getSelectedCountryCode();
            String selectedCountryCode = ccp.getSelectedCountryCode();
             String number=phoneNumber.getText().toString();
            // Keeps the formatted full number in shared static state for later screens; the
            // request below sends the parts separately.
            Utils.phoneNumber= PhoneUtils.formatFullNumber(selectedCountryCode, number);
            // Builds the dial prefix from the picker, for example country code "33" becomes "+33".
            String code = "+" + selectedCountryCode;
            FileUploadServiceSntat fileUploadService = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
            fileUploadService.sendCodeSMS(code,number).enqueue(new ConfirmMobileCallback(this,1));

        }else{
            checkmobileBtn.setEnabled(true);
            Toast.makeText(getApplicationContext(), R.string.phoneObligatoire, Toast.LENGTH_LONG).show();
        }

    }

    public void sendConfirmSMSEmail(View view) {
        // The text is trimmed. Leading or trailing spaces do not reach isValidEmail or the
        // server.
        String trimmedInput = emailAdresse.getText().toString().trim();
        if (AppHelpers.isValidEmail(trimmedInput)) {
            checkmobileBtn.setEnabled(false);

            FileUploadServiceSntat fileUploadService = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
            // The next screen opens straight after queueing, without waiting for the response, and
            // finish() removes this screen from the stack.
            fileUploadService.sendCodeSMSEmail(trimmedInput).enqueue(new ConfirmMobileCallback(this,NO_FLAG));
            Intent nextNotes = new Intent(getApplicationContext(), UpdatePwdFPActivity.class);
            nextNotes.putExtra("fromEmail", trimmedInput);
            startActivity(nextNotes);
            finish();
        } else {
            checkmobileBtn.setEnabled(true);
            Toast.makeText(getApplicationContext(), R.string.pleaseEmail, Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes to LoginActivity instead of the previous screen, and finish() keeps this
        // screen off the back stack.
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(i);
        finish();
    }

}
