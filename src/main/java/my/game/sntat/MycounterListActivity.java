/*
 * Shows a two-column grid of counter items one page at a time, with previous/next buttons, a page
 * seekbar and a loader. loadCounters starts an offers-service call keyed on the current user's
 * code, and loadPage posts a Volley request for a given page address. bindCounters copies
 * pageData.items into the adapter's list and sets the buttons and seekbar from
 * pageData.currentPage and totalPages. pageData must already be filled before bindCounters runs.
 */
package my.game.sntat;

import androidx.constraintlayout.core.state.InsetsListener;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.callbacks.CallbackDispatcher;

import com.android.volley.DefaultRetryPolicy;
import com.tekydevelop.useekbar.SeekbarD1;

import java.util.ArrayList;
import java.util.Map;

import my.game.sntat.Model.FileUploadServiceOffres;
import paging.PageState;

import org.json.JSONException;
import org.json.JSONObject;

public class MycounterListActivity extends AppCompatActivity {

    public static final int START_PAGE = 0;
    public PageState pageData;
    public ImageView prevPageBtn;
    public ImageView nextPageBtn;
    public ProgressBar loader;
    public SeekbarD1 pageSeekbar;
    public TextView pageNumberText;
    public OfferAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Final and shared with the adapter by reference, so new content must be written into this
     * same list and then announced to the adapter.
     */
    public final ArrayList<CounterItem> counterList = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_mycounter_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsListener(24));

        recyclerView = findViewById(R.id.recyclerView);
        ImageView sellCounterBtn = findViewById(R.id.sellCounterBtn);
        loader = findViewById(R.id.pBar);
        nextPageBtn = findViewById(R.id.nextPage);
        prevPageBtn = findViewById(R.id.prevPage);
        pageSeekbar = findViewById(R.id.seekbar_one);
        pageNumberText = findViewById(R.id.numberCurrentPageTV);
        RelativeLayout mycounter = findViewById(R.id.mycounter);
        LinearLayout layoutGeneral = findViewById(R.id.layoutGeneral);

        // Only the night bit of uiMode is tested, so an undefined night mode falls back to the
        // light image.
        int nightModeFlags = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkMode = nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES;

        // Changer l'image en fonction du mode
        if (isDarkMode) {
            layoutGeneral.setBackgroundResource(R.drawable.splash_new); // Image pour le mode sombre
        } else {
            layoutGeneral.setBackgroundResource(R.drawable.splash); // Image pour le mode clair
        }

        // Configurer le RecyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets counterList itself, which is why bindCounters changes it in place
        // instead of building a new list.
        adapter = new OfferAdapter(this, getApplicationContext(), counterList);
        recyclerView.setAdapter(adapter);

        loadCounters();

        nextPageBtn.setOnClickListener(new PageNavigationListener(this, 0));
        prevPageBtn.setOnClickListener(new PageNavigationListener(this, 1));
        recyclerView.setOnTouchListener(new ScrollInterceptTouchListener(14));
        pageSeekbar.setOnTouchListener(new ScrollInterceptTouchListener(15));
    }

    public final void loadCounters() {

        // Sends a fresh request on each call and returns at once; the response is handled by the
        // ApiCallback given to enqueue.
        FileUploadServiceOffres uploadServiceOffres = (FileUploadServiceOffres) ServiceFactory.createOffresService(getApplicationContext());

        // Appel au service pour récupérer la liste des compteurs
        uploadServiceOffres.getListCompteur(Utils.getCurrentUser().getUserCodeParrainage())
                .enqueue(new ApiCallback(this, 18));
    }

    /**
     * Reads pageData, so it will fail if pageData is still null when called.
     */
    public final void bindCounters() {
        // 2) Reset de votre liste et de l'adapter
        counterList.clear();
        // Telling the adapter right after the clear keeps it from drawing rows that no longer
        // exist before the refill finishes.
        adapter.notifyDataSetChanged();


        // 3) Remplir à partir de pageData.items
        for (Map<String, Object> item : (java.util.List<Map<String, Object>>) pageData.items) {
            // Numbers in the item maps come in as Double, so they are floored to whole text, e.g.
            // 42.0 becomes "42". A missing key gives null, and any other non-String value fails
            // the cast.
            String id = (item.get("id") instanceof Double)
                    ? String.valueOf((int) Math.floor((Double) item.get("id")))
                    : (String) item.get("id");
            String code = (String) item.get("codeparrainage");
            // Floored to long rather than int so large point totals don't overflow; 1500.0 becomes
            // "1500".
            String points = (item.get("points") instanceof Double)
                    ? String.valueOf((long) Math.floor((Double) item.get("points")))
                    : (String) item.get("points");
            String price = (String) item.get("price");
            String special = (String) item.get("codeparrainageSpecial");
            String qrUrl = (String) item.get("image");
            String name = (String) item.get("nomprenom");

            counterList.add(new CounterItem(id, price, points, code, special, qrUrl, name));
        }
        adapter.notifyDataSetChanged();

        // 4) Mise à jour des boutons
        if (pageData.currentPage == 1) {
            prevPageBtn.setImageResource(R.drawable.ic_left);
            prevPageBtn.setEnabled(false);
            if (pageData.totalPages == 1) {
                nextPageBtn.setImageResource(R.drawable.ic_right);
                nextPageBtn.setEnabled(false);
            } else {
                nextPageBtn.setImageResource(R.drawable.ic_right2);
                nextPageBtn.setEnabled(true);
            }
        } else {
            prevPageBtn.setImageResource(R.drawable.ic_left2);
            prevPageBtn.setEnabled(true);
            if (pageData.totalPages != pageData.currentPage) {
                nextPageBtn.setImageResource(R.drawable.ic_right2);
                nextPageBtn.setEnabled(true);
            } else {
                nextPageBtn.setImageResource(R.drawable.ic_right);
                nextPageBtn.setEnabled(false);
            }
        }

        // 5) Progression du seekbar & visibilité
        pageSeekbar.setProgress(pageData.currentPage);
        loader.setVisibility(ProgressBar.GONE);
        recyclerView.setVisibility(RecyclerView.VISIBLE);
    }

    public final void loadPage(String pageURL) {
        try {
            // Préparer le corps de la requête
            JSONObject jsonBody = new JSONObject();
            // This body holds only the user code, while jsonBodyNew below adds the page; both go
            // to CounterListJsonRequest.
            jsonBody.put("GFDZSHBXDBED", Utils.getCurrentUserNotif(getApplicationContext(), "adapter").getUserCodeParrainage());

            JSONObject jsonBodyNew = new JSONObject();
            jsonBodyNew.put("GFDZSHBXDBED", Utils.getCurrentUserNotif(getApplicationContext(), "adapter").getUserCodeParrainage());
            // The page is the text after the last "=", e.g. "...?page=3" gives "3". An address
            // with no "=" makes lastIndexOf -1, so the whole address is sent.
            jsonBodyNew.put("page", pageURL.substring(pageURL.lastIndexOf("=") + 1));
            int socketTimeout = 30000; // 30 secondes
            CounterListJsonRequest request = new CounterListJsonRequest(this, pageURL, jsonBody,
                    new CallbackDispatcher(this, 9), new InsetsListener(25), jsonBodyNew);

            // Each attempt may wait 30 seconds, with Volley's default retry count and backoff
            // multiplier applied after a timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Ajouter la requête à la file d'attente
            MyApplication.getRequestQueue().add(request);

        } catch (JSONException e) {
            // On this path nothing is queued, so the page stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // super already finishes this screen; the explicit start then opens a new
        // BuyCounterActivity on top of whatever lay beneath.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), BuyCounterActivity.class);
        startActivity(intent);
        finish();
    }


}
