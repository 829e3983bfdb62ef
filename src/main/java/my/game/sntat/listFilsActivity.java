/*
 * Shows a paged list of entries read from server data, each built from its nomprenom, image and
 * etat fields, under the parent code passed in the intent. onCreate wires the views and requests
 * the first page through the Retrofit user-management service. Later pages come from
 * loadPageFromUrl, which posts a ChildPageRequest. pageState holds the current page, last page,
 * data and navigation links; updatePageUi draws from it, and the next and previous moves follow
 * its links. A RESULT_CURRENT_USER receiver is registered on resume and unregistered on pause and
 * before leaving for profilActivity.
 */
package my.game.sntat;

import androidx.constraintlayout.core.state.InsetsListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.room.callbacks.CallbackDispatcher;

import com.tekydevelop.useekbar.SeekbarD1;

import paging.PageState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import my.game.sntat.Model.FileUploadServiceUserManagment;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class listFilsActivity extends AppCompatActivity{

    public ProgressBar progressBar;
    public SeekbarD1 seekBar;
    /**
     * Backing list shared with the adapter; updatePageUi clears and refills it on each page.
     */
    public ArrayList items;
    public RecyclerView childrenList;
    public TextView currentPageText,totalCountText,parentCodeText;
    public AllFilesAdapter adapter;
    public ImageView nextButton,prevButton;


    public static final int DEFAULT_INDEX = 0;
    /**
     * A single instance, so each unregister call refers to the receiver that onPostResume
     * registered.
     */
    public final CurrentUserReceiver currentUserReceiver = new CurrentUserReceiver(this,23);

    /**
     * Stays null until a page has been received; while it is null, next and previous reload the
     * first page instead.
     */
    public PageState pageState;

    /**
     * Unregisters the receiver before finishing, in the same way as onBackPressed.
     */
    public void goToProfil(View view){
        LocalBroadcastManager localBroadcastManager = Utils.getLocalBroadcastManager(getApplicationContext());
        localBroadcastManager.unregisterReceiver(currentUserReceiver);
        Intent intent = new Intent(getApplicationContext(), profilActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * Rebuilds the rows from pageState.data, then sets the buttons: currentPage 1 with lastPage 3
     * disables prev and enables next, currentPage 3 of 3 enables prev and disables next, and a
     * single page disables both.
     */
    public final void updatePageUi() {
        items.clear();
        for (Map<String, String> data : (List<Map<String, String>>) pageState.data) {
            String name = data.get("nomprenom");
            String image = data.get("image");
            String state = data.get("etat");
            String createdAt = data.get("created_at");
            String badge = data.get("badge");
            items.add(new ChildItem(name, image, state));
        }
        adapter.notifyDataSetChanged();
        if (pageState.currentPage == 1) {
            prevButton.setImageResource(R.drawable.ic_prev_disable);
            prevButton.setEnabled(false);
            if(pageState.lastPage != 1){
                nextButton.setImageResource(R.drawable.ic_next);
                nextButton.setEnabled(true);
            }else{
                nextButton.setImageResource(R.drawable.ic_next_disable);
                nextButton.setEnabled(false);
            }
        } else {
            prevButton.setImageResource(R.drawable.ic_prev);
            prevButton.setEnabled(true);
            if(pageState.lastPage != pageState.currentPage){
                nextButton.setImageResource(R.drawable.ic_next);
                nextButton.setEnabled(true);
            }else{
                nextButton.setImageResource(R.drawable.ic_next_disable);
                nextButton.setEnabled(false);
            }

        }
        // The seekbar progress is the page number itself, not a fraction of lastPage.
        seekBar.setProgress(pageState.currentPage);

        // Undoes what goToNextPage and goToPreviousPage did when they started the load.
        progressBar.setVisibility(View.GONE);
        childrenList.setVisibility(View.VISIBLE);



    }

    public final void loadChildPageList(){
        // Both the token and the user id are needed for the request; otherwise
        // Utils.getCurrentUserNotif is called, tagged with the method name.
        if( Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null){
            FileUploadServiceUserManagment profilUrlServiceUserManagment = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());
            Call<ResponseApiRetrofit> call = profilUrlServiceUserManagment.getListChildPage(Utils.getCurrentUser().getUserId(),"fdgftfh");
            // ResponseHandler with tag 5 receives the result of this first-page request.
            call.enqueue(new ResponseHandler(this,5));

        }else{
            Utils.getCurrentUserNotif(getApplicationContext(),"getListChildPage");
        }
    }

    /**
     * Requests the page named in a pagination link URL through Volley and CallbackDispatcher with
     * tag 14; a JSONException from building the objects is only printed.
     */
    public final void loadPageFromUrl(String url) {

        try {
            JSONObject headersData =  new JSONObject();
            headersData.put("rtgyrtgc", "zecvrgevrzfgev");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rtgyrtgc", "zecvrgevrzfgev");
            // The page is the text after the last '=', so "...?page=4" gives "4"; a URL with no
            // '=' gives -1 + 1 = 0 and so the whole URL.
            String page = url.substring(url.lastIndexOf("=") + 1);
            jsonObject.put("page", page);
            // headersData is the posted body, while jsonObject, which also carries the page, is
            // only used to sign the headers.
            ChildPageRequest stringRequest = new ChildPageRequest(this, url, headersData, new CallbackDispatcher(this,14), new InsetsListener(3), jsonObject);
            MyApplication.getRequestQueue().add(stringRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }




    }

    /**
     * Shows the spinner and hides the list, then loads each link whose label equals currentPage +
     * 1; on page 2 that is the label "3".
     */
    public final void goToNextPage() {
        if(pageState != null) {

            progressBar.setVisibility(View.VISIBLE);
            childrenList.setVisibility(View.GONE);

            List<Map<String, String>> links = (List<Map<String, String>>) pageState.links;
            String nextLabelText = String.valueOf(pageState.currentPage + 1);
            for (Map<String, String> link : links) {
                if (link.get("label").equals(nextLabelText)) {
                    loadPageFromUrl(link.get("url"));
                }

            }
        }else{
            loadChildPageList();
        }
    }

    public final void goToPreviousPage() {
        if(pageState != null) {
            progressBar.setVisibility(View.VISIBLE);
            childrenList.setVisibility(View.GONE);
            List<Map<String, String>> links = (List<Map<String, String>>) pageState.links;
            // On page 3 this looks for the label "2".
            String previousPageText = String.valueOf(pageState.currentPage - 1);
            for (Map<String, String> link : links) {
                if (link.get("label").equals(previousPageText)) {
                    loadPageFromUrl(link.get("url"));
                }
            }
        }else{
            loadChildPageList();
        }

    }

    @Override
    public final void onBackPressed() {
        LocalBroadcastManager localBroadcastManager = Utils.getLocalBroadcastManager(getApplicationContext());
        localBroadcastManager.unregisterReceiver(currentUserReceiver);
        Intent intent = new Intent(getApplicationContext(), profilActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * Sets up the views and adapter, shows the parent code, requests the first page and then
     * attaches the touch and page listeners.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_list_fils);

       // Window insets for the root layout go to InsetsListener with mode 2, because EdgeToEdge
       // lets content draw under the system bars.
       ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsListener(2));


       seekBar = findViewById(R.id.seekbar_one);

        currentPageText = findViewById(R.id.numberCurrentPageTV);
        totalCountText = findViewById(R.id.childTotalCount);

        progressBar = findViewById(R.id.pBar);

        nextButton = findViewById(R.id.nextPage);
        prevButton = findViewById(R.id.prevPage);

        childrenList = findViewById(R.id.listFilsRV);

        parentCodeText = findViewById(R.id.codeParrinagePereTV);

        LinearLayout layout = findViewById(R.id.layoutGeneral);
        // Masking uiMode keeps only the night bits; night mode uses background_general, and day or
        // undefined uses bg_reward.
        int nightModeFlags = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkTheme = nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        if(isDarkTheme){
            layout.setBackgroundResource(R.drawable.background_general);
        }else{
            layout.setBackgroundResource(R.drawable.bg_reward);
        }

        items = new ArrayList();
        adapter = new AllFilesAdapter(listFilsActivity.this, items);
        RecyclerView.LayoutManager eLayoutManager = new LinearLayoutManager(this);
        childrenList.setLayoutManager(eLayoutManager);
        childrenList.setItemAnimator(new DefaultItemAnimator());
        childrenList.setAdapter(adapter);


        // The launching screen must supply the codeParrinagePere extra.
        String codePereParainage = getIntent().getStringExtra("codeParrinagePere").toString();
        parentCodeText.setText(codePereParainage);


        loadChildPageList();


        seekBar.setOnTouchListener(new ScrollInterceptTouchListener(21));

        // The next button gets PageClickListener mode 0 and the previous button mode 1.
        nextButton.setOnClickListener(new PageClickListener(this,0));

        prevButton.setOnClickListener(new PageClickListener(this,1));

        childrenList.setOnTouchListener(new ScrollInterceptTouchListener(22));

    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Registered on every resume and unregistered on every pause.
        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");
        LocalBroadcastManager localBroadcastManager = Utils.getLocalBroadcastManager(getApplicationContext());
        localBroadcastManager.registerReceiver(currentUserReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        // Unregistered before super.onPause, which mirrors the registration made after
        // super.onPostResume.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(currentUserReceiver);
        super.onPause();
    }
}
