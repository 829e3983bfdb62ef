/*
 * Adds a phone number in two steps. verifyPhoneNumber checks the typed number and, when the
 * "hasInfo" preference is "true", opens a PIN popup whose confirm listener receives the
 * "+"-prefixed country code and the number. saveMobileNumber then joins six code fields, checks
 * the password pair and sends them with the user id, login date, mobilePrefix and
 * verificationToken. onCreate binds the views, including the CountryCodePicker, picks a background
 * by night mode, stores the UserTel preferences in Utils, and wires PhoneActionListener and
 * SearchTextWatcher instances told apart by an integer. userReceiver is registered in onPostResume
 * and removed in onPause and on back.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.media3.datasource.cache.DialogViewHelpers;

import com.bumptech.glide.manager.ScreenEventReceiver;
import com.hbb20.CountryCodePicker;

import my.game.sntat.Model.FileUploadServiceUserManagment;
import android.graphics.Color;
import androidx.media3.common.InsetsTabLogListener;

public class AddPhoneActivity extends AppCompatActivity {

    /**
     * Supplies the country code that verifyPhoneNumber prefixes with "+".
     */
    public CountryCodePicker countryCodePicker;
    /* UI */
    public LinearLayout phoneLayout;
    public LinearLayout codeLayout;
    public TextView sendSmsButton;
    public TextView showHidePassword1, showHidePassword2;
    public EditText phoneInput, codeInput1, codeInput2, codeInput3, codeInput4, codeInput5, codeInput6;
    public EditText passwordInput, confirmPasswordInput;
    public ProgressBar mobileProgressBar;
    public TextView saveMobileButton;
    public ProgressBar codeProgressBar;


    /* Global */

    public String verificationToken ;
    public String mobilePrefix="";
    public AlertDialog pinDialog;

    /**
     * Arguments given to listeners and callbacks here are 0 or 0 plus 1 to 4.
     */
    public static final int defaultState = 0;

    /**
     * Built with this activity and 5; registered for "RESULT_CURRENT_USER" in onPostResume.
     */
    public final ScreenEventReceiver userReceiver = new ScreenEventReceiver(this, 5);


    public final void verifyPhoneNumber() {
        // The length test runs before the button is disabled: more than 7 characters is needed, so
        // 8 is the shortest number accepted.
        if(phoneInput.getText().length()>7){
            sendSmsButton.setEnabled(false);
            String numTel = DialogViewHelpers.getFieldText(phoneInput);
            // Country code from the picker with "+" in front, e.g. a selected code of 44 gives
            // "+44".
            String codePhone = "+"+ countryCodePicker.getSelectedCountryCode();


            // A second guard on the value from getFieldText; its failure shows R.string.please.
            if (!TextUtils.isEmpty(numTel)) {
                SharedPreferences sharedPreferencesTelNew = Utils.sharedPreferencesTelNew;
                String verifyType = sharedPreferencesTelNew.getString("hasInfo", "");
                // Only the exact string "true" opens the popup; a missing "hasInfo" key yields ""
                // and the toast branch.
                if (verifyType.equals("true")) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.popup_confirm_pin, null);

                    boolean focusable = true; // Allow clicks outside the popup to dismiss it
                    final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, focusable);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
                    popupWindow.showAtLocation(popupView, Gravity.CENTER_HORIZONTAL, 0, 0);

                    TextView confirmButton = popupView.findViewById(R.id.confirm);
                    EditText pinInput = popupView.findViewById(R.id.passwordET);
                    TextView passwordVisibility = popupView.findViewById(R.id.showHidePW);
                    passwordVisibility.setOnClickListener(new PasswordToggleListener(pinInput, passwordVisibility, defaultState + 4));
                    // The code and number go to ActionClickListener2 along with the popup, the PIN
                    // field and 1, so this method itself sends nothing to the server.
                    confirmButton.setOnClickListener(new ActionClickListener2(this, pinInput, popupWindow, codePhone, numTel, defaultState + 1));

                } else {
                    // Each refusal re-enables the send button disabled just above.
                    sendSmsButton.setEnabled(true);
                    Toast.makeText(this, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
                }
            } else {
                sendSmsButton.setEnabled(true);
                Toast.makeText(this.getApplicationContext(), R.string.please, Toast.LENGTH_LONG).show();
            }
        }else{
            sendSmsButton.setEnabled(true);
            // Reached for 7 or fewer characters, before the button was disabled, so enabling it
            // here leaves it as it was.
            Toast.makeText(getApplicationContext(), R.string.pleaseAddPhoneNumber, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same code and password checks as AddEmailActivity's version, except that an empty password
     * gets its own message and the request also carries the user's login date.
     */
    public final void saveMobileNumber() {
        // Disabled at entry; each rejection branch below turns it back on, and on the request path
        // it is handed to the callback still disabled.
        saveMobileButton.setEnabled(false);
        String part1 = DialogViewHelpers.getFieldText(codeInput1);
        String part2 = DialogViewHelpers.getFieldText(codeInput2);
        String part3 = DialogViewHelpers.getFieldText(codeInput3);
        String part4 = DialogViewHelpers.getFieldText(codeInput4);
        String part5 = DialogViewHelpers.getFieldText(codeInput5);
        String part6 = DialogViewHelpers.getFieldText(codeInput6);

        // All six fields must be non-empty, and their lengths and contents are not checked.
        if (!TextUtils.isEmpty(part1) && !TextUtils.isEmpty(part2) && !TextUtils.isEmpty(part3)
                && !TextUtils.isEmpty(part4) && !TextUtils.isEmpty(part5) && !TextUtils.isEmpty(part6)) {
            // Joined in field order, e.g. "1","2","3","4","5","6" becomes "123456".
            String fullCode = part1 + part2 + part3 + part4 + part5 + part6;
            String password = DialogViewHelpers.getFieldText(passwordInput);
            String confPassword = DialogViewHelpers.getFieldText(confirmPasswordInput);

            if (!TextUtils.isEmpty(password)) {
                // An empty confirmation and a mismatch share one message; e.g. "abc" with "" and
                // "abc" with "abd" both fail here.
                if (!TextUtils.isEmpty(confPassword) && password.equals(confPassword)) {
                    // Shown only on the request path; this method does not hide it.
                    codeProgressBar.setVisibility(View.VISIBLE);
                    String numTel = this.mobilePrefix;
                    TextView savePhoneVerifyButton = this.saveMobileButton;
                    FileUploadServiceUserManagment fileUploadService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());
                    // Arguments in order: user id, login date, mobilePrefix as the number,
                    // password, joined code and verificationToken; the call is queued with a
                    // SmsResponseCallback holding this activity, the disabled save button and 1.
                    fileUploadService.sendRequestSaveMobile(Utils.getCurrentUser().getUserId() ,Utils.getCurrentUser().getUserDateLogin() ,numTel,password,fullCode,verificationToken)
                            .enqueue(new SmsResponseCallback(this,savePhoneVerifyButton,defaultState+1));
                } else {
                    saveMobileButton.setEnabled(true);
                    Toast.makeText(this.getApplicationContext(), R.string.passwordNotConfirmed, Toast.LENGTH_LONG).show();
                }
            } else {
                saveMobileButton.setEnabled(true);
                // The same literal message is used for an empty password and, below, for any empty
                // code field.
                Toast.makeText(this.getApplicationContext(), "\u06cc\u0631\u062c\u0649 \u0645\u0644\u0621 \u0627\u0644\u0628\u06cc\u0627\u0646\u0627\u062a", Toast.LENGTH_LONG).show();
            }
        } else {
            saveMobileButton.setEnabled(true);
            Toast.makeText(this.getApplicationContext(), "\u06cc\u0631\u062c\u0649 \u0645\u0644\u0621 \u0627\u0644\u0628\u06cc\u0627\u0646\u0627\u062a", Toast.LENGTH_LONG).show();
        }
    }



    @Override
    public final void onBackPressed() {
        // The receiver is removed directly rather than through a helper method, then
        // profilActivity is started and this screen finishes, with no call to super.
        Utils.getLocalBroadcastManager(this.getApplicationContext()).unregisterReceiver(userReceiver);
        startActivity(new Intent(getApplicationContext(), profilActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_phone);
        // Insets are handled on R.id.page, not on layoutGeneral, by an InsetsTabLogListener built
        // with 28.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page), new InsetsTabLogListener(28));
        phoneInput = findViewById(R.id.numTel);
        passwordInput = findViewById(R.id.passwordET);
        confirmPasswordInput = findViewById(R.id.passwordET1);
        sendSmsButton = findViewById(R.id.sendSMS);
        saveMobileButton = findViewById(R.id.saveMobile);
        codeInput1 = findViewById(R.id.code1);
        codeInput2 = findViewById(R.id.code2);
        codeInput3 = findViewById(R.id.code3);
        codeInput4 = findViewById(R.id.code4);
        codeInput5 = findViewById(R.id.code5);
        codeInput6 = findViewById(R.id.code6);
        countryCodePicker = findViewById(R.id.ccp);
        showHidePassword1 = findViewById(R.id.showHidePW1);
        showHidePassword2 = findViewById(R.id.showHidePW2);
        codeProgressBar = findViewById(R.id.pBarCode);
        mobileProgressBar = findViewById(R.id.pBarMobile);
        phoneLayout = findViewById(R.id.layoutPhone);
        codeLayout = findViewById(R.id.layoutCode);
        LinearLayout layoutGeneral =findViewById(R.id.layoutGeneral);
        // Check the current mode
        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // Only UI_MODE_NIGHT_YES picks the first background; NO and UNDEFINED both pick the
        // second.
        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            // Night mode is active
            layoutGeneral.setBackgroundResource(2131231108);
        } else {
            // Night mode is not active
            layoutGeneral.setBackgroundResource(2131230839);
        }

        // Must be assigned before verifyPhoneNumber runs, because verifyPhoneNumber reads
        // "hasInfo" from this static field.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel",MODE_PRIVATE);

        // PhoneActionListener instances are told apart by the integers 0 to 3: send, save and the
        // two visibility toggles.
        sendSmsButton.setOnClickListener(new PhoneActionListener(this,defaultState));
        saveMobileButton.setOnClickListener(new PhoneActionListener(this,defaultState+1));


        // One watcher shared by all six code fields
        SearchTextWatcher codeWatcher = new SearchTextWatcher(this, defaultState);
        // The same SearchTextWatcher instance, built with 0, is attached to all six code fields.
        codeInput1.addTextChangedListener(codeWatcher);
        codeInput2.addTextChangedListener(codeWatcher);
        codeInput3.addTextChangedListener(codeWatcher);
        codeInput4.addTextChangedListener(codeWatcher);
        codeInput5.addTextChangedListener(codeWatcher);
        codeInput6.addTextChangedListener(codeWatcher);

        showHidePassword1.setOnClickListener(new PhoneActionListener(this,defaultState+2));
        showHidePassword2.setOnClickListener(new PhoneActionListener(this,defaultState+3));



    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Set up the receiver for current user results

        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");
        // Pairs with the unregister in onPause, so the receiver is active only while the screen is
        // resumed.
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(userReceiver, intentFilter);


    }

    @Override
    public final void onPause() {
        // Unregister while paused; onPostResume registers the receiver again.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
        super.onPause();
    }
}
