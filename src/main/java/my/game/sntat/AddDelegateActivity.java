/*
 * Collects a delegate's name, country, city, phone and address, and shows the delegation price
 * taken from the "delegatePrice" intent extra. onCreate requests the country list with
 * AddDelegateCallback number 2 and attaches click listeners to the country, city and add views. A
 * receiver for "RESULT_CURRENT_USER" is registered in onPostResume and removed in onPause and
 * onBackPressed. submitDelegate checks the balance, the required fields, the phone length and the
 * account's "hasInfo" flag before it shows a PIN popup whose confirm button carries the request
 * further.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.common.base.SharedHelpers;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceSntat;

import toast.ToastHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

public class AddDelegateActivity extends AppCompatActivity {

    public EditText phoneEdit;
    public EditText nameEdit;
    public EditText addressEdit;
    public EditText codeEdit;
    public EditText whatsEdit;
    public TextView priceText;
    public TextView addButton;
    public TextView countryText;
    public TextView cityText;
    public ProgressBar progressBar;
    public CountryCodePicker countryCodePicker;

    public final ArrayList items = new ArrayList<>();

    public static final int DEFAULT_FLAG = 0;



    /**
     * Removes userReceiver from the app's local broadcast manager. It is called from onPause and
     * from onBackPressed.
     */
    public void unregisterUserReceiver() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
    }



    /**
     * Receiver registered for "RESULT_CURRENT_USER" in onPostResume and unregistered through
     * unregisterUserReceiver.
     */
    public final com.bumptech.glide.manager.ScreenEventReceiver userReceiver = new com.bumptech.glide.manager.ScreenEventReceiver(this, 2);

    /**
     * The button is disabled first, so repeated taps do nothing while the checks run. Every branch
     * that ends here re-enables it.
     */
    public void submitDelegate() {
        addButton.setEnabled(false);
        // The balance is parsed as a double and the price as a long, so a balance of 250.5 passes
        // a price of 200.
        if ((Double.parseDouble(Utils.getCurrentUser().getUserMontantPoint())) >= (Long.parseLong((priceText.getText().toString())))) {
            if (!DialogViewHelpers.isFieldEmpty(nameEdit) && !SharedHelpers.isTextEmpty(countryText)
                    && !SharedHelpers.isTextEmpty(cityText) &&
                    !DialogViewHelpers.isFieldEmpty(phoneEdit) && !DialogViewHelpers.isFieldEmpty(addressEdit)) {
                // The phone number needs at least 8 characters.
                if (phoneEdit.getText().length() > 7) {
                    // "hasInfo" in the UserTel preferences must be "true", meaning the account's
                    // information is filled in, before the PIN popup is shown.
                    if(Utils.sharedPreferencesTelNew.getString("hasInfo","").equals("true")) {

                        addButton.setEnabled(true);

                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View customView = inflater.inflate(R.layout.popup_confirm_pin, null);

                        // The popup is focusable so its password field can take keyboard input.
                        final PopupWindow mPopupWindow = new PopupWindow(
                                customView,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                true);
                        DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, mPopupWindow);
                        mPopupWindow.showAtLocation(customView, Gravity.CENTER_HORIZONTAL, 0, 0);

                        TextView confirmBtn = customView.findViewById(R.id.confirm);
                        EditText passWordET = (EditText) customView.findViewById(R.id.passwordET);
                        TextView showHidePW = customView.findViewById(R.id.showHidePW);
                        showHidePW.setOnClickListener(new PasswordToggleListener(passWordET, showHidePW, 1));

                        // The PIN entered in passWordET and the popup are handed to
                        // BlockClickListener, which acts on confirm.
                        confirmBtn.setOnClickListener(new BlockClickListener(this, passWordET, mPopupWindow, 0));
                    }
                    else {
                        addButton.setEnabled(true);
                        Toast.makeText(this, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    addButton.setEnabled(true);
                    Toast.makeText(getApplicationContext(), R.string.pleaseAddPhoneNumber, Toast.LENGTH_LONG).show();
                }
            } else {
                addButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), R.string.plzAllData, Toast.LENGTH_LONG).show();
            }
        } else {
            addButton.setEnabled(true);
            ToastHelper.error(getApplicationContext(), R.string.soldInsufissant).show();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The receiver registered in onPostResume is also removed in onPause.
        unregisterUserReceiver();
        Intent intmain = new Intent(getApplicationContext(), AcceuilActivity.class);
        startActivity(intmain);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_delegate);
        ScrollView layoutGeneral = findViewById(R.id.layoutGeneral);
        ViewCompat.setOnApplyWindowInsetsListener(layoutGeneral,
                (v, insets) -> insets);
        progressBar = findViewById(R.id.pBar);
        nameEdit = findViewById(R.id.name);
        countryText = findViewById(R.id.country);
        cityText = findViewById(R.id.city);
        phoneEdit = findViewById(R.id.phoneNumber);
        addressEdit = findViewById(R.id.address);
        codeEdit = findViewById(R.id.code);
        priceText = findViewById(R.id.delegationPrice);
        addButton = findViewById(R.id.clickAddDelegate);
        whatsEdit = findViewById(R.id.numWhats);
        countryCodePicker = findViewById(R.id.ccp);

        ScrollView layoutGeneral2 = findViewById(R.id.layoutGeneral);
        int theme = getResources().getConfiguration().uiMode;
        if ((theme & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            layoutGeneral2.setBackgroundResource(R.drawable.bg_dark);
        } else {
            layoutGeneral2.setBackgroundResource(R.drawable.bg5);
        }


        // The price comes only from the intent extra. submitDelegate parses this text as a long.
        priceText.setText(getIntent().getStringExtra("delegatePrice"));
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        FileUploadServiceSntat apiServiceC = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
        apiServiceC.getListCountry("fdgftfh").enqueue(new AddDelegateCallback(this, 2));
        addButton.setOnClickListener(new com.facebook.internal.ScreenButtonClickListener(this, 6));
        countryText.setOnClickListener(new AddDelegateClickListener(this, 0));
        cityText.setOnClickListener(new AddDelegateClickListener(this, 1));
    }

    @Override
    public void onPause() {
        unregisterUserReceiver();
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        IntentFilter mIntentFilter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(userReceiver, mIntentFilter);
        // The receiver is registered before the current-user request with the tag "init", so a
        // broadcast sent in reply can reach it.
        Utils.getCurrentUserNotif(getApplicationContext(), "init");
    }
}
