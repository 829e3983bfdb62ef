/*
 * Lists commandes for the current user id in a RecyclerView. onCreate passes the final commandes
 * list to CommandeAdapter and calls fetchCommandes once. If the user id or token is not known yet,
 * no API call is made and Utils.getCurrentUserNotif is asked under the tag getListCommande
 * instead. resultReceiver listens for RESULT_CURRENT_USER only between onPostResume and onPause.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceMarkt;

public class ListCommandeActivity extends AppCompatActivity {
    public RecyclerView commandeRecyclerView;
    public ImageView mainButton;
    public CommandeAdapter commandeAdapter;
    /**
     * Final, so the instance given to CommandeAdapter in onCreate is the only list this activity
     * ever holds.
     */
    public final ArrayList commandes = new ArrayList();
    public final com.bumptech.glide.manager.ScreenEventReceiver resultReceiver = new com.bumptech.glide.manager.ScreenEventReceiver(this, 28);

    /**
     * Requires both userId and userToken. If either is null, only Utils.getCurrentUserNotif is
     * called. Otherwise the list is requested for userId and the reply is handled asynchronously
     * by ApiCallback.
     */
    public final void fetchCommandes() {
        if ((Utils.getCurrentUser().getUserId() == null)||(Utils.getCurrentUser().getUserToken() == null)) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getListCommande");

        } else {
            FileUploadServiceMarkt apiService = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
            retrofit2.Call<ResponseApiRetrofit> call = apiService.getListCommande(Utils.getCurrentUser().getUserId());
            call.enqueue(new ApiCallback(this, 14));
        }
    }

    /**
     * Back always opens ProductActivity and finishes this screen, whichever screen launched it.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), ProductActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_commande);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        commandeRecyclerView = findViewById(R.id.listCommandeRV);
        mainButton = findViewById(R.id.goToMain);
        LinearLayout layout = findViewById(R.id.layoutGeneral);
        boolean nightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (nightMode) {
            layout.setBackgroundResource(R.drawable.background1024);
        } else {
            layout.setBackgroundResource(R.drawable.background2);
        }
        commandeRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        commandeAdapter = new CommandeAdapter(this, this, commandes);
        commandeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        commandeRecyclerView.setAdapter(commandeAdapter);
        // The fetch runs only after the adapter is attached, so a reply has a list and an adapter
        // to fill.
        this.fetchCommandes();
        mainButton.setOnClickListener(new ActivityClickListener(this, 7));
    }


    @Override
    public final void onPostResume() {
        super.onPostResume();

        String CURRENT_USER_RESULT = "RESULT_CURRENT_USER";
        IntentFilter productFilterResult = new IntentFilter(CURRENT_USER_RESULT);
        // Registered here and unregistered in onPause, so the receiver only gets the broadcast
        // while this screen is in front.
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(resultReceiver, productFilterResult);


    }

    @Override
    public final void onPause() {
        // Paired with the registration in onPostResume; each resume registers again.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);
        super.onPause();
    }


}
