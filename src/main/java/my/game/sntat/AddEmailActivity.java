/*
 * Collects a six-part verification code and a password typed twice, and sends them to the
 * user-management service with the current user id, mobilePrefix and verificationToken once every
 * check passes. onCreate binds the views, picks a background by night mode and stores the
 * "UserTel" preferences in the static Utils.sharedPreferencesTelNew. It also wires click listeners
 * and text watchers that differ only by an integer argument. showPinPopup reads that static
 * preference, so it depends on onCreate having run first. Each failed check re-enables the button
 * it disabled and shows a toast, while the request path leaves the button disabled and hands it to
 * PhoneVerificationCallback.
 */
package my.game.sntat;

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

import my.game.sntat.Model.FileUploadServiceUserManagment;
import android.graphics.Color;
import androidx.media3.common.InsetsTabLogListener;

/**
 * Screen for attaching a mobile number confirmed by a six-field code and a new password. It
 * registers userReceiver on each onPostResume and removes it in onPause and on back navigation.
 */
public class AddEmailActivity extends AppCompatActivity {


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
    /**
     * Read by saveMobileNumber as the number it sends, in place of anything typed in phoneInput.
     */
    public String mobilePrefix="";

    /**
     * Listeners and callbacks here receive 0 or 0 plus 1 to 3 as their integer argument, so
     * changing this value shifts every one of those arguments together.
     */
    public static final int defaultState = 0;

    /**
     * Built with this activity and 3; onPostResume registers it for "RESULT_CURRENT_USER"
     * broadcasts.
     */
    public final ScreenEventReceiver userReceiver = new ScreenEventReceiver(this, 3);


    /**
     * Goes through the same Utils manager, via the application context, that onPostResume
     * registers with; onPause and onBackPressed both call it.
     */
    public final void unregisterUserReceiver() {
        Utils.getLocalBroadcastManager(this.getApplicationContext()).unregisterReceiver(userReceiver);
    }

    /**
     * Checks run nested in order: all six code fields, then that both passwords are present, then
     * that they are equal; a request is made only when all three pass.
     */
    public final void saveMobileNumber() {
        // Disabled before validating so a second tap cannot start another request; every rejection
        // branch below turns it back on.
        saveMobileButton.setEnabled(false);
        String part1 = DialogViewHelpers.getFieldText(codeInput1);
        String part2 = DialogViewHelpers.getFieldText(codeInput2);
        String part3 = DialogViewHelpers.getFieldText(codeInput3);
        String part4 = DialogViewHelpers.getFieldText(codeInput4);
        String part5 = DialogViewHelpers.getFieldText(codeInput5);
        String part6 = DialogViewHelpers.getFieldText(codeInput6);

        // TextUtils.isEmpty is true only for null or zero length, so a field holding a single
        // space passes, and the number of characters per field is not checked.
        if (!TextUtils.isEmpty(part1) && !TextUtils.isEmpty(part2) && !TextUtils.isEmpty(part3)
                && !TextUtils.isEmpty(part4) && !TextUtils.isEmpty(part5) && !TextUtils.isEmpty(part6)) {
            // Joined in field order, e.g. "4","0","9","1","7","3" becomes "409173".
            String fullCode = part1 + part2 + part3 + part4 + part5 + part6;
            String password = DialogViewHelpers.getFieldText(passwordInput);
            String confPassword = DialogViewHelpers.getFieldText(confirmPasswordInput);

            // Emptiness is tested before equality because two empty fields are equal and would
            // otherwise pass.
            if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confPassword)) {
                // Exact String.equals comparison, so case and spaces count: "Abc" and "abc" are
                // rejected.
                if (password.equals(confPassword)) {
                    // Shown only on the request path; this method does not hide it again.
                    codeProgressBar.setVisibility(View.VISIBLE);
                    String numTel = this.mobilePrefix;
                    TextView savePhoneVerifyButton = this.saveMobileButton;
                    // The cast requires the factory to return a FileUploadServiceUserManagment,
                    // otherwise a ClassCastException is thrown here.
                    FileUploadServiceUserManagment fileUploadService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());
                    // Arguments in order: current user id, mobilePrefix as the number, password,
                    // joined code and verificationToken; the call is queued with a
                    // PhoneVerificationCallback holding this activity, the still-disabled save
                    // button and 1.
                    fileUploadService.sendRequestSaveMobile(Utils.getCurrentUser().getUserId() ,numTel,password,fullCode,verificationToken)
                            .enqueue(new PhoneVerificationCallback(this,savePhoneVerifyButton,defaultState+1));
                } else {
                    saveMobileButton.setEnabled(true);
                    Toast.makeText(this.getApplicationContext(), R.string.passwordNotConfirmed, Toast.LENGTH_LONG).show();
                }
            } else {
                // Reached when either password field is empty, with the same toast as a mismatch,
                // so the user sees one message for both cases.
                saveMobileButton.setEnabled(true);
                Toast.makeText(this.getApplicationContext(), R.string.passwordNotConfirmed, Toast.LENGTH_LONG).show();
            }
        } else {
            saveMobileButton.setEnabled(true);
            // Reached when any one of the six code fields is empty.
            Toast.makeText(this.getApplicationContext(), R.string.codeIncorrect, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only the exact string "true" under "hasInfo" opens the popup; a missing key falls back to ""
     * and takes the toast branch.
     */
    public final void showPinPopup() {
        // Stays disabled on the popup path and is re-enabled here only in the else branch.
        sendSmsButton.setEnabled(false);
        SharedPreferences sharedPreferencesTelNew = Utils.sharedPreferencesTelNew;
        String verifyType = sharedPreferencesTelNew.getString("hasInfo","");
        if (verifyType.equals("true") ){
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the root's XML layout params are ignored and the
            // PopupWindow's wrap_content sizes apply instead.
            View popupView = inflater.inflate(R.layout.popup_confirm_pin, null);

            boolean focusable = true; // Allow clicks outside the popup to dismiss it
            final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, focusable);
            DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
            popupWindow.showAtLocation(popupView, Gravity.CENTER_HORIZONTAL, 0, 0);
            TextView confirmButton = popupView.findViewById(R.id.confirm);
            EditText pinInput = popupView.findViewById(R.id.passwordET);
            TextView passwordVisibility = popupView.findViewById(R.id.showHidePW);
            // The visibility toggle gets the PIN field, its own label and 2.
            passwordVisibility.setOnClickListener(new PasswordToggleListener(pinInput, passwordVisibility, defaultState + 2));
            // The confirm tap goes to BlockClickListener with this activity, the PIN field, the
            // popup and 1.
            confirmButton.setOnClickListener(new BlockClickListener(this, pinInput, popupWindow, 1));
        }else {
            sendSmsButton.setEnabled(true);
            // Literal message for the case where the account's "hasInfo" flag is not "true".
            Toast.makeText(this,"يرجى توثيق الحساب",Toast.LENGTH_LONG).show();
        }
    }




    /**
     * super is not called: the receiver is removed, profilActivity is started and this screen
     * finishes, replacing the default back behavior.
     */
    @Override
    public final void onBackPressed() {
        unregisterUserReceiver();
        startActivity(new Intent(getApplicationContext(), profilActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_email);
        // Window insets on the root layout go to an InsetsTabLogListener built with 26.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsTabLogListener(26));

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
        showHidePassword1 = findViewById(R.id.showHidePW1);
        showHidePassword2 = findViewById(R.id.showHidePW2);
        codeProgressBar = findViewById(R.id.pBarCode);
        mobileProgressBar = findViewById(R.id.pBarMobile);
        phoneLayout = findViewById(R.id.layoutPhone);
        codeLayout = findViewById(R.id.layoutCode);
        LinearLayout layoutGeneral =findViewById(R.id.layoutGeneral);

        // Check the current mode
        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits; only UI_MODE_NIGHT_YES
        // picks the first background, while both NO and UNDEFINED pick the second.
        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            // Night mode is active
            layoutGeneral.setBackgroundResource(2131231108);
        } else {
            // Night mode is not active
            layoutGeneral.setBackgroundResource(2131230839);
        }


        // A static field, so whichever activity assigned it last supplies the preferences;
        // AddMarchandActivity and AddPhoneActivity assign the same field. MODE_PRIVATE keeps the
        // file private to this app.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel",MODE_PRIVATE);

        // Four AddEmailClickListener instances are told apart only by the integers 0 to 3: send,
        // save and the two visibility toggles.
        sendSmsButton.setOnClickListener(new AddEmailClickListener(this,defaultState));
        saveMobileButton.setOnClickListener(new AddEmailClickListener(this,defaultState+1));


        // One watcher shared by all six code fields
        EmailFieldWatcher codeWatcher = new EmailFieldWatcher(this, defaultState);
        codeInput1.addTextChangedListener(codeWatcher);
        codeInput2.addTextChangedListener(codeWatcher);
        codeInput3.addTextChangedListener(codeWatcher);
        codeInput4.addTextChangedListener(codeWatcher);
        codeInput5.addTextChangedListener(codeWatcher);
        codeInput6.addTextChangedListener(codeWatcher);


        showHidePassword1.setOnClickListener(new AddEmailClickListener(this,defaultState+2));
        showHidePassword2.setOnClickListener(new AddEmailClickListener(this,defaultState+3));

        // The phone field gets its own watcher with 1, separate from the shared code watcher built
        // with 0.
        phoneInput.addTextChangedListener(new EmailFieldWatcher(this, defaultState+1));


    }

    /**
     * Registering here pairs with the removal in onPause, so the receiver is active only while the
     * screen is resumed.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Set up the receiver for current user results

        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(userReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterUserReceiver();
    }


}
