/*
 * Shows the details of one order. onCreate binds the views, picks a background by night mode,
 * reads the order id, price and category type from the launching intent, and attaches a
 * RecyclerView to an adapter over the parts list. It then calls loadCommandeDetails, which sends
 * the request asynchronously and hands the response to a callback built with this activity.
 * buyAllPret sends a purchase request the same way. A local broadcast receiver listens only
 * between onPostResume and onPause, and back navigation returns to the order list.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceMarkt;
import androidx.constraintlayout.core.state.InsetsErrorListener;

public class DetailsCommandeActivity extends AppCompatActivity {

    /**
     * Both strings start empty and stay empty when the intent has no "orderId" extra;
     * loadCommandeDetails then still runs, with an empty id.
     */
    public String orderId = "", orderPrice = "";
    public RecyclerView recyclerView;
    /**
     * The adapter is built over this list, so it is final and its contents must be changed in
     * place for the adapter to see them.
     */
    public final ArrayList parts = new ArrayList<>();
    public final ArrayList items = new ArrayList<>();
    public ProductCartAdapter2 adapter;
    public ImageView goToMainButton,pretTypeImage;
    public ProgressBar progressBar;
    public TextView totalPriceText,statusText;
    public LinearLayout showPartsLayout;
    public AlertDialog dialog;
    public boolean loading=false;
    public double price=0.0;
    public String categoryType="";


    /**
     * One final receiver instance, so the object passed to registerReceiver in onPostResume is the
     * same one passed to unregisterReceiver in onPause.
     */
    public final com.bumptech.glide.manager.ScreenEventReceiver userReceiver = new com.bumptech.glide.manager.ScreenEventReceiver(this, 19);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_details_commande);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral),
                new InsetsErrorListener(20));
        recyclerView=(RecyclerView) findViewById(R.id.detailsCommandeRV);
        goToMainButton= (ImageView) findViewById(R.id.goToMain);
        progressBar=(ProgressBar) findViewById(R.id.pBar);
        totalPriceText= (TextView) findViewById(R.id.prixTotal);
        showPartsLayout= (LinearLayout) findViewById(R.id.showParts);
        pretTypeImage=(ImageView) findViewById(R.id.imageOfPretType);
        LinearLayout layoutGeneral= (LinearLayout) findViewById(R.id.layoutGeneral);
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits; only UI_MODE_NIGHT_YES
        // counts as dark, so an undefined mode gets the light background.
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkMode= nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
        if (isDarkMode){
            layoutGeneral.setBackgroundResource(2131231108);

        }
        else{
            layoutGeneral.setBackgroundResource(2131230839);

        }
        // The three extras are read only when "orderId" is present; if they are not read,
        // categoryType keeps its "" default.
        if (getIntent().hasExtra("orderId")){
            orderId=getIntent().getExtras().getString("orderId");
            orderPrice=getIntent().getExtras().getString("orderPrice");
            categoryType=getIntent().getExtras().getString("categoryType");
        }

        // Fill the data and the RV
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // The list is still empty here; rows appear only after the details request fills it.
        adapter=new ProductCartAdapter2(DetailsCommandeActivity.this,parts);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The request is asynchronous, so onCreate sets the price label and listeners without
        // waiting for the response.
        loadCommandeDetails(orderId);
        // Only the exact value "point" selects the first suffix; any other value, including "",
        // gets the second suffix.
        if (categoryType.equals("point")){
            totalPriceText.setText(orderPrice+" نقطة");
        }
        else{
            totalPriceText.setText(orderPrice+" جوهرة");
        }

        goToMainButton.setOnClickListener(new BackToMainClickListener(DetailsCommandeActivity.this,4));

        showPartsLayout.setOnClickListener(new PartsPopupClickListener(DetailsCommandeActivity.this));
    }

    public final void loadCommandeDetails(String orderId) {
        // The request is sent only when the current user has both an id and a token; otherwise
        // Utils.getCurrentUserNotif is called with this request's name instead.
        if (Utils.getCurrentUser().getUserId()!=null && Utils.getCurrentUser().getUserToken()!=null){
            FileUploadServiceMarkt service2 = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
            service2.getCommandeDetails(Utils.getCurrentUser().getUserId(), orderId).enqueue(new ApiCallback(this,9));
        }
        else{
                Utils.getCurrentUserNotif(getApplicationContext(),"getCommandeDetails");

        }
    }

    /**
     * pret_ids is one string that goes unchanged both into the request and into the callback.
     * Unlike loadCommandeDetails, this also requires the user's login date, which is sent with the
     * request.
     */
    public final void buyAllPret(String pret_ids) {
        if (Utils.getCurrentUser().getUserId()!=null && Utils.getCurrentUser().getUserToken()!=null && Utils.getCurrentUser().getUserDateLogin()!=null){
        FileUploadServiceMarkt service2 = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
        service2.buyallPret(Utils.getCurrentUser().getUserId(),pret_ids,Utils.getCurrentUser().getUserDateLogin())
                .enqueue(new RequestCallback(5,this,pret_ids));
            }
        else{
                Utils.getCurrentUserNotif(getApplicationContext(),"buyallPret");
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // The receiver is registered for the "RESULT_CURRENT_USER" action on the local broadcast
        // manager, not system-wide.
        IntentFilter intentFilter2 = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(userReceiver, intentFilter2 );
    }

    @Override
    public final void onPause() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        // Back always opens ListCommandeActivity and finishes this screen, so this screen is not
        // left on the stack.
        startActivity(new Intent(getApplicationContext(),ListCommandeActivity.class));
        DetailsCommandeActivity.this.finish();
    }

}
