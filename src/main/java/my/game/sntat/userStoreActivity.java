/*
 * Store screen whose onCreate binds the views, attaches adapters to empty lists and then starts
 * three requests: the store list, the referral-code products and the frame list. StoreCallback
 * answers each of them, and its kind (0, 1 and 2) tells the replies apart. The two load methods
 * need a cached id or referral code plus a token; without them they ask for the current user
 * instead. currentUserReceiver listens for RESULT_CURRENT_USER only between onPostResume and
 * onPause. Going back unregisters it and opens profilActivity.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceMarkt;
import my.game.sntat.Model.FileUploadServiceShop;
import my.game.sntat.Model.FileUploadServiceStore;

public class userStoreActivity extends AppCompatActivity {
    public ImageView goBackIcon, iconStoreInactive, iconStoreActive, parrainageStoreInactive, parrainageStoreActive, cadreStoreInactive, cadreStoreActive;
    public LinearLayout noQuantityLayout, iconStoreLayout, parrainageStoreLayout, noQuantityParrainageLayout, cadreStoreLayout, noQuantityCadreLayout;
    public RecyclerView myStoreList, recyclerView, myCadreList;
    public StoreAdapter storeAdapter, cadreAdapter;
    /**
     * DEFAULT_TAB (0) is the StoreCallback kind used for the store list request.
     */
    public static final int DEFAULT_TAB = 0;
    public ProgressBar storeLoadingBarOne, storeLoadingBarTwo, cadreLoadingBarOne, cadreLoadingBarTwo;
    /**
     * The item lists are final and handed to their adapters in onCreate, so their contents change
     * in place and each adapter keeps the same reference.
     */
    public final ArrayList storeItems = new ArrayList();
    public final ArrayList cadreItems = new ArrayList();
    public GridView storeGrid, cadreGrid;
    public ListItemAdapter storeGridAdapter, cadreGridAdapter;
    public final ArrayList storeGridItems = new ArrayList();
    public final ArrayList cadreGridItems = new ArrayList();
    public MixedItemAdapter recyclerAdapter;
    public final ArrayList recyclerItems = new ArrayList();
    /**
     * Listens for the RESULT_CURRENT_USER broadcast. It is registered in onPostResume and
     * unregistered in onPause and onBackPressed.
     */
    public final CurrentUserReceiver currentUserReceiver = new CurrentUserReceiver(this, 27);

    //Load Store List
    //====================================================================
    public final void loadStoreList() {
        //Request the store list, or ask for the current user first
        if (Utils.getCurrentUser().getUserId() == null || Utils.getCurrentUser().getUserToken() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getAllListStore");
        } else {
            ((FileUploadServiceStore) ServiceFactory.createStoreService(getApplicationContext())).getAllListStore(Utils.getCurrentUser().getUserId(), "sdfbvsdvsgdfsg").enqueue(new StoreCallback(this, DEFAULT_TAB));
        }
    }

    //Load Cadre List
    //======================================================================
    public final void loadCadreList() {
        // Frames are keyed by referral code rather than user id, but a token is required here too.
        // When either value is null, the request is replaced by a current-user request tagged
        // "getListCadres".
        if (Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserToken() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getListCadres");
        } else {
            ((FileUploadServiceShop) ServiceFactory.createShopService(getApplicationContext())).getListCadres(Utils.getCurrentUser().getUserCodeParrainage()).enqueue(new StoreCallback(this, 2));
        }
    }

    //On Create
    //========================================================================
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing puts content behind the system bars; ApplyInsetsListener with kind
        // 8 on the root layout then receives the insets.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_user_store);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new ApplyInsetsListener(8));

        //Views initialize
        //===================================================================
        goBackIcon = findViewById(R.id.goBackIV);
        myStoreList = findViewById(R.id.myStoreRV);
        storeLoadingBarOne = findViewById(R.id.pBar1);
        storeLoadingBarTwo = findViewById(R.id.pBar12);
        storeGrid = findViewById(R.id.storeListGV);
        cadreLoadingBarOne = findViewById(R.id.pBar2);
        cadreLoadingBarTwo = findViewById(R.id.pBar22);
        noQuantityLayout = findViewById(R.id.noQuantityLayout);
        parrainageStoreInactive = findViewById(R.id.parrainageStoreInactive);
        parrainageStoreActive = findViewById(R.id.parrainageStoreActive);
        iconStoreInactive = findViewById(R.id.iconStoreInactive);
        iconStoreActive = findViewById(R.id.iconStoreActive);
        iconStoreLayout = findViewById(R.id.iconStoreLayout);
        parrainageStoreLayout = findViewById(R.id.parrainageStoreLayout);
        ProgressBar bottomLoadingBar = findViewById(R.id.pBarBottom);
        recyclerView = findViewById(R.id.recyclerView);
        noQuantityParrainageLayout = findViewById(R.id.noQuantityLayoutParrainage);
        cadreStoreInactive = findViewById(R.id.cadreStoreInactive);
        cadreStoreActive = findViewById(R.id.cadreStoreActive);
        cadreStoreLayout = findViewById(R.id.cadreStoreLayout);
        noQuantityCadreLayout = findViewById(R.id.noQuantityCadre);
        myCadreList = findViewById(R.id.myCadreRV);
        cadreGrid = findViewById(R.id.cadreListGV);
        LinearLayout layout = findViewById(R.id.layoutGeneral);
        // Masking uiMode keeps only its night bits. UI_MODE_NIGHT_YES selects the first
        // background, while NIGHT_NO and NIGHT_UNDEFINED both select the second.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkTheme = nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
        if (isDarkTheme) {
            layout.setBackgroundResource(2131231108);
        } else {
            layout.setBackgroundResource(2131230839);
        }

        //Set adapters for all recycler views
        //==============================================================
        //My store
        LinearLayoutManager storeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        myStoreList.setLayoutManager(storeLayoutManager);
        storeAdapter = new StoreAdapter(getApplicationContext(), storeItems);
        myStoreList.setAdapter(storeAdapter);

        //All Store items
        storeGridAdapter = new ListItemAdapter(getApplicationContext(), this, R.layout.all_store_adapter, storeGridItems, 1);
        storeGrid.setAdapter(storeGridAdapter);

        //Recycler view
        LinearLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerAdapter = new MixedItemAdapter(this, this, recyclerItems);
        recyclerView.setAdapter(recyclerAdapter);

        //My cadres
        LinearLayoutManager layoutM = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        myCadreList.setLayoutManager(layoutM);
        cadreAdapter = new StoreAdapter(getApplicationContext(), cadreItems);
        myCadreList.setAdapter(cadreAdapter);

        //All cadre items
        cadreGridAdapter = new ListItemAdapter(getApplicationContext(), this, R.layout.all_store_adapter, cadreGridItems, 1);
        cadreGrid.setAdapter(cadreGridAdapter);

        //Set things onClick Listeners
        //=======================================================================
        //IconStoreInactive click
        iconStoreInactive.setOnClickListener(new UserStoreClickListener(this, 0));

        //ParrainageStoreInactive click
        parrainageStoreInactive.setOnClickListener(new UserStoreClickListener(this, 1));

        //CadreStoreInactive click
        cadreStoreInactive.setOnClickListener(new PhoneVerifyClickListener(this, 0));

        //GoBack button click
        goBackIcon.setOnClickListener(new UserStoreClickListener(this, 2));

        //Get necessary from web service
        //===========================================================================
        //Get store list
        loadStoreList();

        //Get code parrinage product
        FileUploadServiceMarkt r = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
        // Unlike the other two loads, this request is sent without checking the cached user.
        // StoreCallback kind 1 handles it, and although the three requests are enqueued in order,
        // their replies can arrive in any order.
        r.getcodeParrainageProduct("krgjsdfbgsd").enqueue(new StoreCallback(this, 1));

        //Get cadre list
        loadCadreList();
    }

    //Back press
    //==========================================================================
    @Override
    public final void onBackPressed() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(currentUserReceiver);
        // Back always opens profilActivity and finishes this screen, whatever screen lies beneath
        // it.
        startActivity(new Intent(getApplicationContext(), profilActivity.class));
        finish();
    }

    //Current User Data Listener
    //==========================================================================================
    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Registering in onPostResume, after onResume has completed, means the receiver gets
        // broadcasts only while the screen is in the foreground, and only for this exact action
        // string.
        IntentFilter userDataFilter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(currentUserReceiver, userDataFilter);
    }

    @Override
    protected final void onPause() {
        // Balances the registration made in onPostResume.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(currentUserReceiver);
        super.onPause();
    }
}
