/*
 * Screen listing traders, with the user's own delegation details and filters for country and city.
 * onCreate binds the views, picks a background for night or day mode and sends three asynchronous
 * requests: the trader check, the first list and the country list. Each goes to TraderCallback
 * with its own mode (2, 1 and 3), and later pages use mode 0 through loadMarchandPage. Click,
 * scroll and touch behaviour lives in listener classes that get this activity and a mode number. A
 * local receiver for "RESULT_CURRENT_USER" is registered in onPostResume and removed in
 * onBackPressed and onDestroy.
 */
package my.game.sntat;

import androidx.constraintlayout.core.state.InsetsListener;
import android.annotation.SuppressLint;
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
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceMarkt;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class ListMarchandActivity extends AppCompatActivity {

    /**
     * Flags and page numbers are kept as Strings and sent to the server as they are; onCreate
     * passes the default "false" to loadMarchands.
     */
    public String searchFlag="false", pageNumber="0", searchText = "";
    public String[] countryNames = null, cityNames = null;

    public final ArrayList marchandItems = new ArrayList<>();
    public boolean isLoading = false;

    public RecyclerView delegatesRecycler ;
    /**
     * Created in onCreate and given to MarchandListAdapter, which holds it as its data.
     */
    public ArrayList delegatesList ;
    public MarchandListAdapter delegatesAdapter;
    public RelativeLayout bigLayout;
    public LinearLayout smallLayout, thisLayout;
    public TextView myDelegationName, myDelegationName1, myDelegationCountry, myDelegationCity, myDelegationPhone,
            myDelegationAdress, myDelegationCode, myDelegationRemarque, pourcentage, nomStore, countryTV, cityTV, myDelegationPourcentage ;
    public ImageButton addDelegate,addDelegateDisabled ;
    public ProgressBar progressBar ;
    public ImageView searchBtn;

    public String searchCountry = "", searchCity = "", searchQuery = "" ;

    @Override
    public final void onBackPressed() {
        // The receiver is registered in onPostResume, and is unregistered here and in onDestroy.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(marchandReceiver);
        // After removing the receiver, back opens AcceuilActivity and finishes this screen.
        startActivity(new Intent(getApplicationContext(), AcceuilActivity.class));
        finish();
    }

    static {
        // Runs when the class is first loaded; the native method below cannot be called unless
        // this library loads, or it throws UnsatisfiedLinkError.
        System.loadLibrary("CSecretManager");
    }

    // Native method declarations
    public native String extractRealSecretFromSecret(String secretCon, Context context);

    /**
     * Unlike the two loaders below, this needs only a token and a user id, not a login date; it
     * sends the device's ANDROID_ID with the user id, and the reply is handled in mode 2.
     */
    public final void checkIsMarchand2 (){
        if (Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null) {
            @SuppressLint("HardwareIds") String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            FileUploadServiceMarkt fileUploadServiceChat = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
            Call<ResponseApiRetrofit> call = fileUploadServiceChat.checkIsMarchand(Utils.getCurrentUser().getUserId(), deviceId);
            call.enqueue(new TraderCallback(ListMarchandActivity.this, 2));

        }
        else
            Utils.getCurrentUserNotif(getApplicationContext(), "checkIsMarchand");
    }

    /**
     * Sends the user's referral code and the search flag string; the reply is handled in mode 1.
     */
    public final void loadMarchands (String searchFlag){
        if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null &&
                Utils.getCurrentUser().getUserId() != null) {
            FileUploadServiceMarkt fileUploadServiceChat = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
            Call<ResponseApiRetrofit> call = fileUploadServiceChat.getListMarchand(Utils.getCurrentUser().getUserCodeParrainage(), searchFlag);
            call.enqueue(new TraderCallback(ListMarchandActivity.this, 1));

        }
        else
            Utils.getCurrentUserNotif(getApplicationContext(), "getListMarchand") ;
    }

    /**
     * Filters by the text shown at that moment in countryTV and cityTV, so onCreate must have
     * bound them first; the reply is handled in mode 0.
     */
    public final void loadMarchandPage (String pageNumber){
        if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null &&
                Utils.getCurrentUser().getUserId() != null) {
            FileUploadServiceMarkt fileUploadServiceChat = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
            Call<ResponseApiRetrofit> call = fileUploadServiceChat.getListMarchandPage(Utils.getCurrentUser().getUserCodeParrainage(),
                    pageNumber,
                    countryTV.getText().toString(),
                    cityTV.getText().toString());
            call.enqueue(new TraderCallback(ListMarchandActivity.this, 0));

        }
        else
            Utils.getCurrentUserNotif(getApplicationContext(), "getListMarchandPage") ;
    }

    /**
     * One receiver instance is kept so that each unregister call removes the same object that was
     * registered.
     */
    public final CurrentUserReceiver marchandReceiver = new CurrentUserReceiver(ListMarchandActivity.this, 1);

    @Override
    public final void onPostResume() {
        super.onPostResume();
        registerReceiver();
    }

    /**
     * Removing before adding means repeated onPostResume calls leave just one registration in
     * place.
     */
    private void registerReceiver(){
        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(marchandReceiver);
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(marchandReceiver, intentFilter);
    }

    @Override
    public final void onDestroy() {
        // The receiver is removed before the activity is torn down, so no broadcast reaches a
        // destroyed screen.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(marchandReceiver);
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_marchand);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsListener(12));

        progressBar = findViewById(R.id.pBar);
        thisLayout = findViewById(R.id.thisLayout);
        myDelegationName = findViewById(R.id.myDelegationName);
        myDelegationName1 = findViewById(R.id.myDelegationName1);
        myDelegationCountry = findViewById(R.id.myDelegationCountry);
        myDelegationCity = findViewById(R.id.myDelegationCity);
        myDelegationPhone = findViewById(R.id.myDelegationPhone);
        myDelegationAdress = findViewById(R.id.myDelegationAdress);
        myDelegationCode = findViewById(R.id.myDelegationCode);
        bigLayout = findViewById(R.id.bigLayout);
        myDelegationRemarque = findViewById(R.id.myDelegationRemarque);
        smallLayout = findViewById(R.id.smallLayout);
        delegatesRecycler = findViewById(R.id.listDelegateRV);
        pourcentage = findViewById(R.id.pourcentage);
        nomStore = findViewById(R.id.nomStore);
        addDelegateDisabled = findViewById(R.id.addDelegateDisabled);
        addDelegate = findViewById(R.id.addDelegate);
        countryTV = findViewById(R.id.country);
        cityTV = findViewById(R.id.city);
        searchBtn = findViewById(R.id.searchBtn);
        myDelegationPourcentage = findViewById(R.id.myDelegationPourcentage);
        TextView myDelegationPosition = findViewById(R.id.myDelegationPosition) ;

        LinearLayout generalLayout = findViewById(R.id.layoutGeneral);
        // Masking uiMode keeps only the night-mode bits, which are then compared with
        // UI_MODE_NIGHT_YES.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkMode = nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
        if (isDarkMode){
            generalLayout.setBackgroundResource(2131231108);
        } else
            generalLayout.setBackgroundResource(2131230839);

        // The requests started in onCreate are all asynchronous, so their replies may arrive in
        // any order.
        checkIsMarchand2 ();
        thisLayout.setOnClickListener(new ListButtonClickListener(ListMarchandActivity.this,0));
        smallLayout.setOnClickListener(new ListButtonClickListener(ListMarchandActivity.this,1));

        delegatesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        delegatesList = new ArrayList();
        delegatesAdapter = new MarchandListAdapter(ListMarchandActivity.this, delegatesList);
        delegatesRecycler.setAdapter(delegatesAdapter);
        loadMarchands(searchFlag);

        // Load the list of countries
        FileUploadServiceMarkt fileUploadServiceChat = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
        // The country list is asked for with a fixed argument, and the reply is handled in mode 3.
        Call<ResponseApiRetrofit> call = fileUploadServiceChat.getListCountry("fdgftfh");
        call.enqueue(new TraderCallback(ListMarchandActivity.this, 3));

        // Scrolling the list is how more pages get requested.
        delegatesRecycler.addOnScrollListener(new LoadMoreScrollListener(ListMarchandActivity.this));

        //Configuring listener to country and city text view
        countryTV.setOnClickListener(new GovernorateClickListener(ListMarchandActivity.this,0));
        // Mode 1 of the same listener class handles the city field.
        cityTV.setOnClickListener(new GovernorateClickListener(ListMarchandActivity.this,1));
        // ListButtonClickListener uses modes 0 to 3 for thisLayout, smallLayout, the search button
        // and the add button.
        searchBtn.setOnClickListener(new ListButtonClickListener(ListMarchandActivity.this,2));
        addDelegate.setOnClickListener(new ListButtonClickListener(ListMarchandActivity.this,3));

    }
}
