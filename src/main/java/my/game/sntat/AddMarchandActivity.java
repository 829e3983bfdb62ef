/*
 * Sets up a form for adding a delegate store and validates it before asking for a PIN. onCreate
 * binds the views, shows the price passed in the "delegatePrice" extra and stores the UserTel
 * preferences in Utils. It also requests the country list with a CountriesCallback and wires the
 * add button and the country and city pickers. addDelegate checks, in order, balance against
 * price, required fields, the discount percent, phone length and the "hasInfo" flag. It stops at
 * the first failure with the button re-enabled and a toast, and opens the PIN popup only when all
 * checks pass.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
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
import androidx.media3.datasource.cache.DialogViewHelpers;

import com.bumptech.glide.manager.ScreenEventReceiver;
import com.facebook.internal.ScreenButtonClickListener;
import com.google.common.base.SharedHelpers;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceMarkt;
import toast.ToastFactory;
import android.graphics.Color;
import androidx.media3.common.InsetsTabLogListener;

public class AddMarchandActivity extends AppCompatActivity {


    public TextView cityView, countryView, addDelegateButton, delegationPriceView;
    public EditText nameInput, phoneInput, addressInput, codeInput, percentInput, storeNameInput;
    /**
     * Final and public, so objects holding this activity can fill the list but not replace it.
     */
    public final ArrayList countries = new ArrayList();
    public ProgressBar progressBar;
    /**
     * Arguments given to listeners and callbacks here are 0 or 0 plus 1 to 3.
     */
    public static final int defaultState = 0;

    /**
     * Built with this activity and 4; registered for "RESULT_CURRENT_USER" in onPostResume.
     */
    public final ScreenEventReceiver userReceiver = new ScreenEventReceiver(this, 4);

    public final void unregisterUserReceiver() {
        Utils.getLocalBroadcastManager(this.getApplicationContext()).unregisterReceiver(userReceiver);
    }

    public final void addDelegate() {

        // Disabled at entry; every early return and else branch below re-enables it before
        // returning.
        addDelegateButton.setEnabled(false);

        // Both strings must hold whole decimal numbers: the points come from the current user and
        // the price from the text that onCreate copied from the intent extra.
        long currentMoney = Long.parseLong(Utils.getCurrentUser().getUserMontantPoint());
        long delegationPrice = Long.parseLong(delegationPriceView.getText().toString());

        // Equal amounts pass, e.g. 300 points against a price of 300; 299 points takes the
        // insufficient-balance branch at the end.
        if (currentMoney >= delegationPrice) {
            // countryView and cityView are TextViews checked through SharedHelpers, and the other
            // five are EditTexts checked through DialogViewHelpers; codeInput is not part of this
            // check.
            if (!DialogViewHelpers.isFieldEmpty(nameInput) && !SharedHelpers.isTextEmpty(countryView) && !SharedHelpers.isTextEmpty(cityView) &&
                    !DialogViewHelpers.isFieldEmpty(phoneInput) && !DialogViewHelpers.isFieldEmpty(addressInput) && !DialogViewHelpers.isFieldEmpty(storeNameInput) && !DialogViewHelpers.isFieldEmpty(percentInput)) {


                // Accepted percent range is 5 to 100 inclusive. For example, 101 or 7.5 gets the
                // invalid message, 4 gets the minimum message, and 5 and 100 pass.
                int percent;
                try {
                    percent = Integer.parseInt(percentInput.getText().toString());
                } catch (NumberFormatException e) {
                    // Any text that is not an integer is mapped to 101, so it falls into the same
                    // over-range branch as 150.
                    percent = 101;
                }
                if (percent > 100) {

                    Toast.makeText(getApplicationContext(), "الرجاء إدخال نسبة صحيحة", Toast.LENGTH_LONG).show();
                    addDelegateButton.setEnabled(true);
                    return;
                } else if (percent < 5) {

                    ToastFactory.ToastHelper.makeToast(getApplicationContext(), "أقل نسبة للخصم 5%", Toast.LENGTH_LONG).show();
                    addDelegateButton.setEnabled(true);
                    return;
                }

                // Only length is tested: 7 characters is rejected and 8 passes whatever the
                // characters are.
                if (phoneInput.getText().length() < 8) {
                    addDelegateButton.setEnabled(true);
                    Toast.makeText(getApplicationContext(), R.string.pleaseAddPhoneNumber, Toast.LENGTH_LONG).show();
                    return;
                }

                SharedPreferences sharedPreferencesTelNew = Utils.sharedPreferencesTelNew;
                String verifyType = sharedPreferencesTelNew.getString("hasInfo","");
                // Only the exact string "true" under "hasInfo" opens the popup; an absent key
                // yields "" and the else branch.
                if (verifyType.equals("true") ){
                    // Re-enabled because from here the popup's confirm button, not addDelegate,
                    // carries the flow on.
                    addDelegateButton.setEnabled(true);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.popup_confirm_pin, null);

                    boolean focusable = true; // Allow clicks outside the popup to dismiss it
                    final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, focusable);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);


                    popupWindow.showAtLocation(popupView, Gravity.CENTER_HORIZONTAL, 0, 0);
                    TextView confirmButton = popupView.findViewById(R.id.confirm);
                    EditText pinInput = popupView.findViewById(R.id.passwordET);
                    TextView passwordVisibility = popupView.findViewById(R.id.showHidePW);
                    // This toggle gets 3 and the confirm listener 2, different integers from those
                    // AddEmailActivity passes for the same popup layout.
                    passwordVisibility.setOnClickListener(new PasswordToggleListener(pinInput, passwordVisibility, defaultState + 3));
                    confirmButton.setOnClickListener(new BlockClickListener(this, pinInput, popupWindow, defaultState + 2));
                }else {
                    addDelegateButton.setEnabled(true);
                    Toast.makeText(this,"يرجى توثيق الحساب",Toast.LENGTH_LONG).show();
                }


            } else {
                addDelegateButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), R.string.plzAllData, Toast.LENGTH_LONG).show();
            }
        } else {
            addDelegateButton.setEnabled(true);
            // The insufficient-balance case uses ToastFactory's resource toast, unlike the plain
            // Toast used by the other branches.
            ToastFactory.ToastHelper.makeResourceToast(getApplicationContext(), R.string.soldInsufissant).show();
        }

    }


    /**
     * super is not called: the receiver is removed, AcceuilActivity is started and this screen
     * finishes.
     */
    @Override
    public final void onBackPressed() {
        unregisterUserReceiver();
        startActivity(new Intent(getApplicationContext(), AcceuilActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_marchand);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsTabLogListener(27));

        progressBar = findViewById(R.id.pBar);
        nameInput = findViewById(R.id.name);
        countryView = findViewById(R.id.country);
        cityView = findViewById(R.id.city);
        phoneInput = findViewById(R.id.phoneNumber);
        addressInput = findViewById(R.id.address);
        codeInput = findViewById(R.id.code);
        delegationPriceView = findViewById(R.id.delegationPrice);
        addDelegateButton = findViewById(R.id.clickAddDelegate);
        storeNameInput = findViewById(R.id.nomStore);
        percentInput = findViewById(R.id.pourcentage);
        ScrollView layoutAll = findViewById(R.id.layoutGeneral);



        // Check the current mode
        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // The night bits of uiMode select between two fixed backgrounds; only UI_MODE_NIGHT_YES
        // picks the first.
        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            // Night mode is active
            layoutAll.setBackgroundResource(2131231108);
        } else {
            // Night mode is not active
            layoutAll.setBackgroundResource(2131230839);
        }


        // addDelegate parses this text as a long, so the extra must be a whole-number string.
        delegationPriceView.setText(getIntent().getStringExtra("delegatePrice"));

        // Must be set before addDelegate runs, because addDelegate reads "hasInfo" from this
        // static field.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel",MODE_PRIVATE);
        // Initialize the FileUploadService using ServiceFactory
        FileUploadServiceMarkt fileUploadService = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());

        // The country list is requested once, at creation, and its result goes to a
        // CountriesCallback holding this activity and 1.
        fileUploadService.getListCountryMarchand("fdgftfh")
                .enqueue(new CountriesCallback(this, defaultState + 1));

        // The add button is handled by a ScreenButtonClickListener built with this activity and 7.
        addDelegateButton.setOnClickListener(new ScreenButtonClickListener(this, 7));

        // Country and city share GovernorateClickListener2, told apart by 0 and 1.
        countryView.setOnClickListener(new GovernorateClickListener2(this, defaultState));
        cityView.setOnClickListener(new GovernorateClickListener2(this, defaultState + 1));

    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Set up the receiver for current user results

        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");
        // Registered before getCurrentUserNotif runs, so any "RESULT_CURRENT_USER" broadcast that
        // follows the call can reach userReceiver.
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(userReceiver, intentFilter);
        Utils.getCurrentUserNotif(getApplicationContext(), "init");

    }

    @Override
    public final void onPause() {
        // Unregisters before super.onPause, the reverse of AddEmailActivity's order.
        unregisterUserReceiver();
        super.onPause();
    }


}
