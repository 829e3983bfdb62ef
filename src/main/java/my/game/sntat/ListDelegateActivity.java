/*
 * Handles the current user's own delegation and a browsable list of delegates with country and
 * city filters. onCreate asks whether the user is a delegate, fetches the country list and loads
 * the first delegate page. It then attaches the list to MarchandListAdapter and the views to
 * DelegateClickListener and PopupClickListener2. Every request except the country list first
 * checks the current user's fields; when one is null, it calls Utils.getCurrentUserNotif with the
 * request's name instead. Replies go to ListDelegateCallback, told apart by its second argument
 * from 0 to 5.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceSntat;

public class ListDelegateActivity extends AppCompatActivity {
    public TextView delegationNameText, delegationName1Text, delegationCountryText, delegationCityText, delegationPhoneText, delegationAddressText, delegationCodeText, delegationRemarkText, countryFilterText, cityFilterText, contactWhatsText;
    public LinearLayout smallLayout, thisLayout, forDelegateLayout;
    /**
     * Kept for the reply handlers and click listeners; nothing in this class reads it directly.
     */
    public ProgressBar progressBar;
    public ImageView deleteButton;


    public RelativeLayout bigLayout;
    public RecyclerView delegateRecyclerView;

    public MarchandListAdapter delegateAdapter;
    public ArrayList delegates;
    public ImageView searchButton;
    public final ArrayList emptyList = new ArrayList<>();
    public ImageButton addDisabledButton, addButton;
    public String defaultCode = "0";
    public static final int DEFAULT_FLAG = 0;

    public AlertDialog saveDialog, confirmDialog;
    public final com.bumptech.glide.manager.ScreenEventReceiver delegateReceiver = new com.bumptech.glide.manager.ScreenEventReceiver(this, 29);
    public String[] countryOptions = null;
    public String[] cityOptions = null;
    public String selectedCountry = "";
    public String selectedCity = "";

    /**
     * Declared native, so its body comes from a native library that must be loaded before the
     * first call.
     */
    public native String extractRealSecretFromSecret(String input, Context context);

    public final void unregisterDelegateReceiver() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(this.delegateReceiver);
    }


    /**
     * Needs userToken and userId. It sends the user id with the device's Settings.Secure
     * ANDROID_ID and hands the reply to ListDelegateCallback with 4.
     */
    public final void checkIsDelegate2() {
        if ((Utils.getCurrentUser().getUserToken() == null) || (Utils.getCurrentUser().getUserId() == null)) {
            Utils.getCurrentUserNotif(getApplicationContext(), "checkIsDelegate");
        } else {


            String android_id = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            FileUploadServiceSntat apiService = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
            retrofit2.Call<FileUploadApiResponse> call = apiService.checkIsDelegate(Utils.getCurrentUser().getUserId(), android_id);
            call.enqueue(new ListDelegateCallback(this, 4));
        }
    }

    /**
     * Unlike checkIsDelegate2, this also needs userDateLogin. The request carries the user id and
     * a fixed key string, and its reply goes to ListDelegateCallback with 0.
     */
    public final void deleteMyDelegation2() {
        if ((Utils.getCurrentUser().getUserToken() == null) || (Utils.getCurrentUser().getUserId() == null) || (Utils.getCurrentUser().getUserDateLogin() == null)) {
            Utils.getCurrentUserNotif(getApplicationContext(), "deleteMyDelegation");

        } else {


            String uniqueKey = "zecvrgevrzfgev";
            FileUploadServiceSntat apiService = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
            retrofit2.Call<FileUploadApiResponse> call = apiService.deleteMyDelegation(Utils.getCurrentUser().getUserId(), uniqueKey);
            call.enqueue(new ListDelegateCallback(this, 0));
        }
    }

    /**
     * Requires token, id and login date, then asks for the delegate page for
     * getUserCodeParrainage(). The reply goes to ListDelegateCallback with 3.
     */
    public final void loadDelegatePage() {


        if ((Utils.getCurrentUser().getUserToken() == null) || (Utils.getCurrentUser().getUserId() == null) || (Utils.getCurrentUser().getUserDateLogin() == null)) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getListDelegatePage");
        } else {

            FileUploadServiceSntat apiService = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
            retrofit2.Call<FileUploadApiResponse> call = apiService.getListDelegatePage(Utils.getCurrentUser().getUserCodeParrainage());
            call.enqueue(new ListDelegateCallback(this, 3));
        }


    }

    /**
     * Uses the same three checks as loadDelegatePage. Country and city are read from the text of
     * the two filter views at call time, and the reply goes to ListDelegateCallback with 2.
     */
    public final void loadFilteredDelegates() {
        if ((Utils.getCurrentUser().getUserToken() == null) || (Utils.getCurrentUser().getUserId() == null) || (Utils.getCurrentUser().getUserDateLogin() == null)) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getListDelegatePageFiltrer");

        } else {

            FileUploadServiceSntat apiService = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
            retrofit2.Call<FileUploadApiResponse> call = apiService.getListDelegatePageFiltrer(Utils.getCurrentUser().getUserCodeParrainage(), countryFilterText.getText().toString(), cityFilterText.getText().toString());
            call.enqueue(new ListDelegateCallback(this, 2));
        }


    }


    /**
     * Only userId is checked. The number is sent as given, with no format check here, and the
     * reply goes to ListDelegateCallback with 1.
     */
    public final void sendSaveWhats(String whatsNumber) {
        if (Utils.getCurrentUser().getUserId() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "sendRequestSaveWhats");

        } else {
            FileUploadServiceSntat apiService = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
            retrofit2.Call<FileUploadApiResponse> call = apiService.sendRequestSaveWhats(Utils.getCurrentUser().getUserId(), whatsNumber);
            call.enqueue(new ListDelegateCallback(this, 1));
        }


    }

    @Override
    public final void onBackPressed() {
        // The receiver is also unregistered in onDestroy.
        unregisterDelegateReceiver();
        // Back always leads to AcceuilActivity and finishes this screen.
        Intent intent = new Intent(getApplicationContext(), AcceuilActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_delegate);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        progressBar = findViewById(R.id.pBar);
        thisLayout = findViewById(R.id.thisLayout);
        delegationNameText = findViewById(R.id.myDelegationName);
        delegationName1Text = findViewById(R.id.myDelegationName1);
        delegationCountryText = findViewById(R.id.myDelegationCountry);
        delegationCityText = findViewById(R.id.myDelegationCity);
        delegationPhoneText = findViewById(R.id.myDelegationPhone);
        delegationAddressText = findViewById(R.id.myDelegationAdress);
        delegationCodeText = findViewById(R.id.myDelegationCode);
        deleteButton = findViewById(R.id.deleteDelegation);
        bigLayout = findViewById(R.id.bigLayout);
        delegationRemarkText = findViewById(R.id.myDelegationRemarque);
        smallLayout = findViewById(R.id.smallLayout);
        delegateRecyclerView = findViewById(R.id.listDelegateRV);
        countryFilterText = findViewById(R.id.country);
        cityFilterText = findViewById(R.id.city);
        searchButton = findViewById(R.id.searchBtn);
        addDisabledButton = findViewById(R.id.addDelegateDisabled);
        addButton = findViewById(R.id.addDelegate);
        contactWhatsText = findViewById(R.id.contactWhats);
        forDelegateLayout = findViewById(R.id.forDelegate);
        LinearLayout layout = findViewById(R.id.layoutGeneral);
        boolean nightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (nightMode) {
            layout.setBackgroundResource(R.drawable.background1024);
        } else {
            layout.setBackgroundResource(R.drawable.background2);
        }

        // Three requests are enqueued before the list and listeners are set up. The country list
        // call skips the current-user checks the other calls make, and its reply goes to
        // ListDelegateCallback with 5.
        checkIsDelegate2();
        FileUploadServiceSntat apiService = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
        retrofit2.Call<FileUploadApiResponse> call = apiService.getListCountryDelegate("fdgftfh");
        call.enqueue(new ListDelegateCallback(this, 5));
        loadDelegatePage();

        thisLayout.setOnClickListener(new DelegateClickListener(this, 0));
        smallLayout.setOnClickListener(new DelegateClickListener(this, 1));
        deleteButton.setOnClickListener(new DelegateClickListener(this, 2));
        delegateRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The same list object is given to MarchandListAdapter on the next line.
        delegates = new ArrayList();
        delegateAdapter = new MarchandListAdapter(this, delegates);
        delegateRecyclerView.setAdapter(delegateAdapter);
        // Taps on the country and city fields go to PopupClickListener2 with 0 and 1. The search
        // button goes to DelegateClickListener with 3.
        countryFilterText.setOnClickListener(new PopupClickListener2(this, 0));
        cityFilterText.setOnClickListener(new PopupClickListener2(this, 1));
        searchButton.setOnClickListener(new DelegateClickListener(this, 3));
        addButton.setOnClickListener(new DelegateClickListener(this, 4));
        contactWhatsText.setOnClickListener(new DelegateClickListener(this, 5));
        forDelegateLayout.setOnClickListener(new DelegateClickListener(this, 6));
    }




    @Override
    public final void onDestroy() {
        // A confirmDialog still on screen is closed before the activity is destroyed.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        unregisterDelegateReceiver();
        super.onDestroy();

    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        String CURRENT_USER_RESULT = "RESULT_CURRENT_USER";
        IntentFilter productFilterResult = new IntentFilter(CURRENT_USER_RESULT);
        // Unregistering first keeps a resume from adding a second registration. Nothing
        // unregisters on pause, so the receiver stays registered until back or onDestroy.
        unregisterDelegateReceiver();
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(delegateReceiver, productFilterResult);


    }


}
