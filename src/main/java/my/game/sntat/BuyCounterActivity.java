/*
 * Shows counter offers in a two-column grid, one page at a time. onCreate wires the views and asks
 * the user-management service for the current offer and the offers service for the counter list.
 * Both replies go to CounterResponseCallback, as does a referral-code search. Further pages come
 * through a Volley CounterPageRequest built in loadPage, whose body carries currentCode, so a
 * search changes what later pages return. Whatever PageInfo is in counterData is rendered by
 * bindCounters, which rebuilds the rows and sets the paging buttons and seek bar.
 */
package my.game.sntat;

import android.widget.Toast;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

import com.android.volley.DefaultRetryPolicy;
import com.google.common.base.SharedHelpers;
import com.tekydevelop.useekbar.SeekbarD1;

import java.util.ArrayList;
import java.util.Map;

import my.game.sntat.Model.FileUploadServiceOffres;
import my.game.sntat.Model.FileUploadServiceUserManagment;

import org.json.JSONException;
import org.json.JSONObject;

import app.room.callbacks.CallbackDispatcher;
import pagination.PageInfo;
import toast.ToastFactory;
import androidx.media3.datasource.cache.DialogViewHelpers;
import androidx.constraintlayout.core.state.InsetsErrorListener;

public class BuyCounterActivity extends AppCompatActivity {

    public double totalAmount = 0.0;
    public RecyclerView counterList;
    public static final int STATE_UNUSED_COUNTER = 0;
    /**
     * Backing list given to OfferAdapter; bindCounters refills it from counterData.
     */
    public final ArrayList counterItems = new ArrayList();
    public ImageView prevPageButton;
    public TextView pageNumberView;
    public RelativeLayout myCounterLayout;
    public EditText uploadInput;

    /**
     * Referral code sent with each page request. It starts as the user's own code and is replaced
     * by a searched code.
     */
    public String currentCode = "";
    public ProgressBar loadingBar;
    public SeekbarD1 pageSeekBar;
    public OfferAdapter counterAdapter;
    public ImageView sellCounterButton;
    public ImageView nextPageButton;
    /**
     * Must be set before bindCounters runs, which reads its entries, currentPage and pageCount.
     */
    public PageInfo counterData;

    public final void bindCounters() {
        // Clears and notifies before the loop so the grid never shows old offers mixed with the
        // new page.
        this.counterItems.clear();
        this.counterAdapter.notifyDataSetChanged();
        for (Map map : this.counterData.entries) {
            // Numeric JSON values may arrive as Double; they are floored and printed without a
            // fraction, so 42.0 becomes "42". A String is used as is, and any other type fails the
            // cast.
            String str = map.get("id") instanceof Double ? String.valueOf((int) Math.floor(((Double) map.get("id")).doubleValue())) : (String) map.get("id");
            String str2 = (String) map.get("codeparrainage");
            // Points go through long rather than int, so 3000000000.0 becomes "3000000000" instead
            // of overflowing.
            String str3 = map.get("points") instanceof Double ? String.valueOf((long) Math.floor(((Double) map.get("points")).doubleValue())) : (String) map.get("points");
            String str4 = (String) map.get("price");
            String str5 = (String) map.get("codeparrainageSpecial");
            String str6 = (String) map.get("image");
            this.counterItems.add(new CounterItem(str, str4, str3, str2, str5, str6, (String) map.get("nomprenom")));
        }
        this.counterAdapter.notifyDataSetChanged();
        // Enable or grey out the paging buttons according to the current page
        if (this.counterData.currentPage == 1) {
            this.prevPageButton.setImageResource(2131231833);
            this.prevPageButton.setEnabled(false);
            if (this.counterData.pageCount != 1) {
                this.nextPageButton.setImageResource(2131231771);
                this.nextPageButton.setEnabled(true);
            } else {
                this.nextPageButton.setImageResource(2131231772);
                this.nextPageButton.setEnabled(false);
            }
        } else {
            this.prevPageButton.setImageResource(2131231834);
            this.prevPageButton.setEnabled(true);
            if (this.counterData.pageCount != this.counterData.currentPage) {
                this.nextPageButton.setImageResource(2131231771);
                this.nextPageButton.setEnabled(true);
            } else {
                this.nextPageButton.setImageResource(2131231772);
                this.nextPageButton.setEnabled(false);
            }
        }
        // The seek bar position follows the page number itself, not a zero-based index.
        this.pageSeekBar.setProgress(this.counterData.currentPage);
        this.loadingBar.setVisibility(View.GONE);
        this.counterList.setVisibility(View.VISIBLE);
    }


    /**
     * Uses the logged-in user's own referral code and ignores any searched code held in
     * currentCode.
     */
    public final void loadCounters() {
        ((FileUploadServiceOffres) ServiceFactory.createOffresService(getApplicationContext()))
                .getListCompteur(Utils.getCurrentUser().getUserCodeParrainage())
                .enqueue(new CounterResponseCallback(this, 1));
    }


    /**
     * num is a page URL, so "...?page=4" yields "4". With no '=', lastIndexOf gives -1 and the
     * whole of num becomes the page. Both JSON objects are handed to the request, but only the
     * second carries the page.
     */
    public final void loadPage(String num) {
        try {
            JSONObject json = new JSONObject();
            json.put("GFDZSHBXDBED", this.currentCode);
            JSONObject json2 = new JSONObject();
            json2.put("GFDZSHBXDBED", this.currentCode);
            // The page number is the value after the last '=' of the URL
            json2.put("page", num.substring(num.lastIndexOf("=") + 1));
            CounterPageRequest counterPageRequest=new CounterPageRequest(this,num,json, new CallbackDispatcher(this, 2),
                    new InsetsErrorListener(7),
                    json2);
            // 30000 ms initial timeout, one retry and backoff multiplier 1.0, so a slow page gets
            // one more attempt after timing out.
            counterPageRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.getRequestQueue().add(counterPageRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed already finishes this activity, so the later finish call has no
        // further effect.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), AccueilCompteurActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_buy_counter);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsErrorListener(6));
        this.counterList = (RecyclerView) findViewById(R.id.recyclerView);
        this.sellCounterButton = (ImageView) findViewById(R.id.sellCounterBtn);
        this.loadingBar = (ProgressBar) findViewById(R.id.pBar);
        this.nextPageButton = (ImageView) findViewById(R.id.nextPage);
        this.prevPageButton = (ImageView) findViewById(R.id.prevPage);
        this.pageSeekBar = (SeekbarD1) findViewById(R.id.seekbar_one);
        this.pageNumberView = (TextView) findViewById(R.id.numberCurrentPageTV);
        this.myCounterLayout = (RelativeLayout) findViewById(R.id.mycounter);
        this.uploadInput = (EditText) findViewById(R.id.uploadET);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layoutGeneral);
        // Background depends on whether night mode is active
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            linearLayout.setBackgroundResource(2131231108);
        } else {
            linearLayout.setBackgroundResource(2131230937);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        // 1 is RecyclerView.VERTICAL, so the two columns scroll downwards.
        gridLayoutManager.setOrientation(1);
        this.counterList.setLayoutManager(gridLayoutManager);
        this.counterAdapter = new OfferAdapter(this, getApplicationContext(), this.counterItems);
        this.counterList.setAdapter(this.counterAdapter);
        // Seeds currentCode with the user's referral code before any search.
        this.currentCode = Utils.getCurrentUserNotif(getApplicationContext(), "adapter").getUserCodeParrainage();
        ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext()))
                .getCurrentOffre(Utils.getCurrentUser().getUserId(), "fdgftfh")
                .enqueue(new CounterResponseCallback(this, 0));
        loadCounters();
        // The next, previous, sell and my-counter views share CounterNavigationListener, told
        // apart by selectors 0 to 3.
        this.nextPageButton.setOnClickListener(new CounterNavigationListener(this, 0));
        this.prevPageButton.setOnClickListener(new CounterNavigationListener(this, 1));
        this.counterList.setOnTouchListener(new ScrollInterceptTouchListener(2));
        this.pageSeekBar.setOnTouchListener(new ScrollInterceptTouchListener(3));
        this.sellCounterButton.setOnClickListener(new CounterNavigationListener(this, 2));
        this.myCounterLayout.setOnClickListener(new CounterNavigationListener(this, 3));
    }

    /**
     * Empty input gives a toast. If the SharedHelpers.isOwnReferralCode check passes, or the input equals the user's own
     * special code, nothing is sent. Otherwise currentCode takes the searched code, so later page
     * loads use it too.
     */
    public void searchFriendCompteur(View view) {
        if (DialogViewHelpers.isFieldEmpty(this.uploadInput)) {
            ToastFactory.makeText(getApplicationContext(), "الرجاء إدخال رمز الإحالة المراد البحث عنه", Toast.LENGTH_LONG).show();
        } else if (SharedHelpers.isOwnReferralCode(DialogViewHelpers.getFieldText(this.uploadInput)) || DialogViewHelpers.getFieldText(this.uploadInput).equals(Utils.getCurrentUser().getUserCodeParrainageSpecial())) {
        } else {
            // Stored before the request so that later loadPage calls page through the searched
            // code's results.
            this.currentCode = this.uploadInput.getText().toString();
            String str = this.uploadInput.getText().toString();
            ((FileUploadServiceOffres) ServiceFactory.createOffresService(getApplicationContext()))
                    .getListCompteurSearch(str)
                    .enqueue(new CounterResponseCallback(this, 2));
        }
    }
}
