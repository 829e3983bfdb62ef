/*
 * Lets the user create or change their WhatsApp number. The title shows whether a mobile number is
 * already stored. The back, save, confirm and show-password views send clicks to
 * ChangePhoneClickListener with selectors 0 to 3. showPinDialog checks the password and number,
 * requires the stored "hasInfo" flag and opens a password popup whose confirm button is handled by
 * ClickAction. sendSmsCode posts the SMS code with the formatted number and verificationToken to
 * the user-management service. A local "RESULT_CURRENT_USER" receiver is registered in
 * onPostResume and removed in onPause and on back.
 */
package my.game.sntat;

import android.content.Context;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.hbb20.CountryCodePicker;

import my.game.sntat.Model.FileUploadServiceUserManagment;

import ui.WindowHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;
import androidx.constraintlayout.core.state.InsetsErrorListener;

public class ChangePhoneActivity extends AppCompatActivity {

    public static final int STATE_UNUSED_PHONE = 0;
    /**
     * Registered only while resumed: added in onPostResume and removed in onPause.
     */
    public final com.bumptech.glide.manager.ScreenEventReceiver currentUserReceiver = new com.bumptech.glide.manager.ScreenEventReceiver(this, 11);
    public CountryCodePicker countryPicker;
    public TextView confirmCodeButton;
    public EditText smsCodeInput;
    public EditText phoneInput;
    /**
     * Sent along with the SMS code; the field starts null until something assigns it.
     */
    public String verificationToken;
    public ProgressBar progressBar;
    public LinearLayout backLayout;
    public AlertDialog unusedDialog;
    public EditText passwordInput;
    public TextView showHidePasswordButton;
    public TextView saveNumberButton;
    public TextView phoneTitleView;

    /**
     * Requires a non-empty SMS code and a number of at least 8 characters; the password field is
     * not checked here. When both pass, the confirm button is hidden and the progress bar shown,
     * and this method does not restore them. The reply goes to PhoneVerifyCallback with selector
     * 1.
     */
    public final void sendSmsCode() {
        if (DialogViewHelpers.isFieldEmpty(this.smsCodeInput)) {
            Toast.makeText(getApplicationContext(), R.string.fillElement, Toast.LENGTH_LONG).show();
        } else if (this.phoneInput.getText().length() <= 7) {
            Toast.makeText(getApplicationContext(), R.string.pleaseAddPhoneNumber, Toast.LENGTH_LONG).show();
        } else {
            this.confirmCodeButton.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
            String selectedCountryCode = this.countryPicker.getSelectedCountryCode();
            String obj = this.phoneInput.getText().toString();
            String obj2 = this.smsCodeInput.getText().toString();
            ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext()))
                    .recieveCodeSms(Utils.getCurrentUser().getUserId(), WindowHelper.formatPhoneNumber(selectedCountryCode, obj), obj2, Utils.getCurrentUser().getUserDateLogin(), this.verificationToken)
                    .enqueue(new PhoneVerifyCallback(this, 1));
        }
    }

    /**
     * Needs both the password and the number filled, the same 8-character minimum, and "hasInfo"
     * stored as the string "true". A missing key reads as "" and ends in a toast asking the user
     * to verify the account.
     */
    public final void showPinDialog() {
        if (DialogViewHelpers.isFieldEmpty(this.passwordInput) || DialogViewHelpers.isFieldEmpty(this.phoneInput)) {
            Toast.makeText(getApplicationContext(), R.string.fillElement, Toast.LENGTH_LONG).show();
        } else if (this.phoneInput.getText().length() <= 7) {
            Toast.makeText(getApplicationContext(), R.string.pleaseAddPhoneNumber, Toast.LENGTH_LONG).show();
        } else if (Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true")) {
            View inflate = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.popup_confirm_pin, null);
            // -2 is WRAP_CONTENT for both sizes, and focusable true lets the popup's EditText take
            // keyboard input.
            PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
            DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
            // Gravity 1 is CENTER_HORIZONTAL, with no offset.
            popupWindow.showAtLocation(inflate, 1, 0, 0);
            TextView textView = (TextView) inflate.findViewById(R.id.confirm);
            EditText editText = (EditText) inflate.findViewById(R.id.passwordET);
            TextView textView2 = (TextView) inflate.findViewById(R.id.showHidePW);
            // Toggles the popup's own password field, which is separate from the one on the
            // screen.
            textView2.setOnClickListener(new PasswordToggleListener(editText, textView2, 5));
            // ClickAction gets the popup's password field and the popup itself, with selector 3.
            textView.setOnClickListener(new ClickAction(this, editText, popupWindow, 3));
        } else {
            Toast.makeText(this, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Also removed in onPause, which runs afterwards; LocalBroadcastManager ignores the second
        // removal.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(this.currentUserReceiver);
        startActivity(new Intent(getApplicationContext(), profilActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_change_phone);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsErrorListener(8));
        this.backLayout = (LinearLayout) findViewById(R.id.retourProfileLL);
        this.phoneInput = (EditText) findViewById(R.id.newNumTelEdit);
        this.passwordInput = (EditText) findViewById(R.id.myPassword);
        this.smsCodeInput = (EditText) findViewById(R.id.myCodeS);
        this.countryPicker = (CountryCodePicker) findViewById(R.id.ccpEditTel);
        this.progressBar = (ProgressBar) findViewById(R.id.pBar);
        this.saveNumberButton = (TextView) findViewById(R.id.saveEditPhoneNum);
        this.confirmCodeButton = (TextView) findViewById(R.id.confirmAndsaveCode);
        this.showHidePasswordButton = (TextView) findViewById(R.id.showHidePW);
        this.phoneTitleView = (TextView) findViewById(R.id.textPhone);
        ScrollView scrollView = (ScrollView) findViewById(R.id.layoutGeneral);
        // Background depends on whether night mode is active
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            scrollView.setBackgroundResource(2131231108);
        } else {
            scrollView.setBackgroundResource(2131230839);
        }
        // Refreshes the static preferences handle that showPinDialog reads for "hasInfo".
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        // A stored mobile that is null, the text "null" or empty counts as no number and gives the
        // create title. Anything else gives the change title.
        if (Utils.getCurrentUserNotif(getApplicationContext(), "adapter").getUserMobile() == null || Utils.getCurrentUserNotif(getApplicationContext(), "adapter").getUserMobile().equals("null") || Utils.getCurrentUserNotif(getApplicationContext(), "adapter").getUserMobile().equals("")) {
            this.phoneTitleView.setText("إنشاء رقم الواتساب");
        } else {
            this.phoneTitleView.setText("تغيير رقم الواتساب");
        }
        this.backLayout.setOnClickListener(new ChangePhoneClickListener(this, 0));
        this.saveNumberButton.setOnClickListener(new ChangePhoneClickListener(this, 1));
        this.confirmCodeButton.setOnClickListener(new ChangePhoneClickListener(this, 2));
        this.showHidePasswordButton.setOnClickListener(new ChangePhoneClickListener(this, 3));
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");
        // Paired with the removal in onPause, so each resume registers exactly once.
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(this.currentUserReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(this.currentUserReceiver);
    }
}
