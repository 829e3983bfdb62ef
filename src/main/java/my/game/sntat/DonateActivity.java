/*
 * Lists donation entries in a two-column grid with paging controls. onCreate sets up the grid and
 * calls loadDonates for the initial list; the next and previous buttons use listeners that share
 * one class. loadPage posts a request for another page URL to the application's request queue.
 * refreshPage rebuilds the donates list from pageData, then sets the paging buttons, the seekbar
 * and the visibility of the list and spinner. pageData must be set before refreshPage runs,
 * because the paging code reads it outside any try block.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tekydevelop.useekbar.SeekbarD1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.room.callbacks.CallbackDispatcher;
import my.game.sntat.Model.FileUploadServiceDonate;
import paging.PageState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.constraintlayout.core.state.InsetsErrorListener;

public class DonateActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public RecyclerView donateRecycler;
    public ImageView nextPageButton,previousPageButton;
    public TextView currentPageText;
    public SeekbarD1 pageSeekbar;
    public ProgressBar progressBar;
    /**
     * Holds data, currentPage and lastPage for the page on screen; refreshPage reads all three.
     */
    public PageState pageData;
    public DonateAdapter adapter;
    /**
     * Final because the adapter is built over this exact list; refreshPage clears and refills it
     * in place.
     */
    public final ArrayList<ChoiceGroup> donates = new ArrayList<ChoiceGroup>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_donate);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral),
                new InsetsErrorListener(23));
        donateRecycler=(RecyclerView) findViewById(R.id.listDonate);
        progressBar=(ProgressBar) findViewById(R.id.pBar);
        nextPageButton=(ImageView) findViewById(R.id.nextPage);
        previousPageButton=(ImageView) findViewById(R.id.prevPage);
        pageSeekbar=(SeekbarD1) findViewById(R.id.seekbar_one);
        currentPageText=(TextView) findViewById(R.id.numberCurrentPageTV);


        RelativeLayout layoutGeneral= (RelativeLayout) findViewById(R.id.layoutGeneral);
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

        // Fill the data and the RV
        adapter=new DonateAdapter(this,DonateActivity.this,donates);
        // Two columns, scrolling vertically.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(),2);
        ((GridLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        donateRecycler.setLayoutManager(mLayoutManager);
        donateRecycler.setItemAnimator(new DefaultItemAnimator());
        donateRecycler.setAdapter(adapter);

        loadDonates();

        // Both buttons use one listener class; the second argument, 0 or 1, tells them apart.
        nextPageButton.setOnClickListener(new DonatePageClickListener(this,0));
        previousPageButton.setOnClickListener(new DonatePageClickListener(this,1));



        donateRecycler.setOnTouchListener(new ScrollInterceptTouchListener(4));

        pageSeekbar.setOnTouchListener(new ScrollInterceptTouchListener(5));
    }

    public final void loadDonates() {
        FileUploadServiceDonate service = (FileUploadServiceDonate) ServiceFactory.createDonateService(getApplicationContext());
        service.getListDonates("YOUR_API_TOKEN").enqueue(new ApiCallback(this,11));
    }

    /**
     * The page number is the text after the last "="; for example ".../list?page=3" sends "3".
     * Without any "=", lastIndexOf returns -1, so the whole URL is sent as the page.
     */
    public final void loadPage(String nextOrPreviousPage) {
        try {
            JSONObject header=new JSONObject();
            header.put("faefaef","YOUR_API_KEY");
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("faefaef","YOUR_API_KEY");
            jsonRequest.put("page",nextOrPreviousPage.substring(nextOrPreviousPage.lastIndexOf("=")+1));
            // The request carries the page URL, the header object and the JSON body; the success
            // handler is a CallbackDispatcher built with this activity.
            DonateRequest jsObjRequest = new DonateRequest(this,nextOrPreviousPage,header,new CallbackDispatcher(this,3),new InsetsErrorListener(24),jsonRequest);
            // Add the request to the RequestQueue
            MyApplication.getRequestQueue().add(jsObjRequest);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public final void refreshPage() {
        // Clearing and notifying first empties the grid even if the rebuild below fails partway.
        donates.clear();
        adapter.notifyDataSetChanged();
        try {
            for (Object deleteItem : (List<Map<String, Object>>)pageData.data) {
            // A numeric id that arrives as a Double is floored to an int and turned into text, for
            // example 12.0 becomes "12"; any other id is cast to String.
            String id = (((Map<String, Object>) deleteItem).get("id") instanceof Double) ? String.valueOf(Integer.valueOf((int) Math.floor((double) ((Map<String, Object>) deleteItem).get("id")))) : (String) ((Map<String, Object>) deleteItem).get("id");
            String description = (String) ((Map<String, Object>) deleteItem).get("description");
            String identifier = (String) ((Map<String, Object>) deleteItem).get("identifier");
            List images;
            // images may be JSON array text, which is parsed into a List, or already a List. If
            // the text fails to parse, images is null, but the entry is still added.
            if (((Map<String, Object>) deleteItem).get("images") instanceof String) {
                String data = (String) ((Map<String, Object>) deleteItem).get("images");
                try {
                    images = io.opentelemetry.sdk.internal.CommonHelpers.toList(new JSONArray(data));

                } catch (JSONException e) {
                    e.printStackTrace();
                    images = null;
                }
            } else {
                List data = (List) ((Map<String, Object>) deleteItem).get("images");
                images = data;
            }

            donates.add(new ChoiceGroup(id, identifier, description, images));

            }
            // Any exception, such as a failed cast, stops the loop; entries added before it stay
            // in donates, and the paging controls below are still updated.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }


        // For example, currentPage 1 with lastPage 3 disables previous and enables next, while
        // currentPage 3 with lastPage 3 enables previous and disables next. When only one page
        // exists, both are disabled. Each state also gets its own icon.
        if (pageData.currentPage == 1) {
            previousPageButton.setImageResource(2131231833);
            previousPageButton.setEnabled(false);
            if (pageData.lastPage == 1) {
                nextPageButton.setImageResource(2131231772);
                nextPageButton.setEnabled(false);
            } else {
                nextPageButton.setImageResource(2131231771);
                nextPageButton.setEnabled(true);
            }
        } else {
            previousPageButton.setImageResource(2131231834);
            previousPageButton.setEnabled(true);
            if (pageData.lastPage == pageData.currentPage) {
                nextPageButton.setImageResource(2131231772);
                nextPageButton.setEnabled(false);
            } else {
                nextPageButton.setImageResource(2131231771);
                nextPageButton.setEnabled(true);
            }
        }

        // The seekbar position is the page number itself, not a fraction.
        pageSeekbar.setProgress(pageData.currentPage);
        progressBar.setVisibility(View.GONE);
        donateRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // Back always opens profilActivity and finishes this screen.
        startActivity(new Intent(getApplicationContext(), profilActivity.class));
        DonateActivity.this.finish();
    }
}
