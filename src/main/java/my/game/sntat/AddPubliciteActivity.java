/*
 * Shows offers in a two-column grid and loads them from the Sntat service when the current user
 * has both a token and a login date; otherwise it calls Utils.getCurrentUserNotif with
 * "GetListOffre". onCreate builds the adapter over the offers list and attaches it before calling
 * loadOffers. userReceiver listens for "RESULT_CURRENT_USER" from each resume until back
 * navigation or destroy.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.manager.ScreenEventReceiver;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceSntat;
import androidx.constraintlayout.core.state.InsetsErrorListener;

public class AddPubliciteActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public RecyclerView offersRecycler;

    public LinearLayout listLayout;
    public OffersAdapter offersAdapter;

    public ArrayList offers = new ArrayList();

    public static final int defaultState = 0;

    /**
     * Built with this activity and 7.
     */
    public final ScreenEventReceiver userReceiver = new ScreenEventReceiver(this, 7);


    public final void loadOffers() {
        // Both values must be non-null; if either is null no offer request is made here and the
        // user-notification call runs instead.
        if (Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserDateLogin() != null) {
            // The token is available, proceed with the API call

            FileUploadServiceSntat fileUploadService = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
            // The result goes to an ApiCallback holding this activity and 1.
            fileUploadService.getListOffre("fdgftfh").enqueue(new ApiCallback(this, defaultState + 1));

        } else {
            Utils.getCurrentUserNotif(getApplicationContext(), "GetListOffre");
        }

    }

    @Override
    public final void onBackPressed() {
        Utils.getLocalBroadcastManager(this.getApplicationContext()).unregisterReceiver(userReceiver);
        startActivity(new Intent(getApplicationContext(), AccueilCompteurActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_publicite);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral),
                new InsetsErrorListener(0));
        offersRecycler = findViewById(R.id.OffreList);
        progressBar = findViewById(R.id.pBar);
        listLayout = findViewById(R.id.layoutAfterList);

        // The adapter is built over the offers list and set on the recycler before loadOffers
        // runs.
        offersAdapter = new OffersAdapter(getApplicationContext(), offers);

        offersRecycler.setAdapter(offersAdapter);
        // Two columns per row, so five offers fill three rows with one cell left empty.
        offersRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        loadOffers();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Set up the receiver for current user results
        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");
        // Unregistering first keeps each resume from adding a second registration while the
        // activity stays alive.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(userReceiver, intentFilter);
    }

    @Override
    public final void onDestroy() {
        // Removed before super.onDestroy so the receiver does not outlive the activity.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
        super.onDestroy();
    }
}
