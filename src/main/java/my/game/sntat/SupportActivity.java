/*
 * Lists support entries for one support id. onStart reads the id from the intent and asks the
 * support service for the list, while loadPage fetches a given page URL through Volley. Once
 * pageInfo holds a page, refreshContactList copies its rows into faqItems, which the adapter
 * displays. It then sets the previous and next buttons and the seekbar from the page numbers. Back
 * and GoToContact both open ModuleSupportActivity and finish this screen.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.tekydevelop.useekbar.SeekbarD1;

import app.room.callbacks.CallbackDispatcher;

import paging.PageState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import my.game.sntat.Model.FileUploadServiceSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportActivity extends AppCompatActivity {

    /**
     * The adapter is given this same list, so the list is only cleared and refilled, never
     * replaced.
     */
    public final ArrayList<ContactItem> faqItems = new ArrayList<>();
    public RecyclerView contactList;
    public SupportAdapter2 contactAdapter;
    public ProgressBar loadingBar;
    public ImageView nextPageButton,prevPageButton;
    public SeekbarD1 pageSeekbar;
    public PageState pageInfo;
    public TextView currentPageText;
    public String supportId;
    public LinearLayout backToProfileLayout;

    /**
     * Back opens ModuleSupportActivity with no extras, unlike GoToContact, which adds
     * from=support.
     */
    @Override
    public final void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), ModuleSupportActivity.class));
        finish();
    }
    public static final int CODE=0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_support);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = null;
            if (Build.VERSION.SDK_INT>20) {
                systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            }

            return insets;
        });
        contactList=findViewById(R.id.listContact);
        loadingBar=findViewById(R.id.pBar);
        nextPageButton=findViewById(R.id.nextPage);
        prevPageButton=findViewById(R.id.prevPage);
        pageSeekbar=findViewById(R.id.seekbar_one);
        currentPageText=findViewById(R.id.numberCurrentPageTV);
        backToProfileLayout=findViewById(R.id.retourProfileLL);
        TextView contactAdminImage=findViewById(R.id.contactAdminIV);
        //The color and image background
        RelativeLayout view=findViewById(R.id.layoutGeneral);
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean dark=false;
        if(nightModeFlags== Configuration.UI_MODE_NIGHT_YES)dark=true;
        if (dark)
            view.setBackgroundResource(R.drawable.amelioration);
        else
            view.setBackgroundResource(R.drawable.back1_blur2);

        contactAdapter=new SupportAdapter2(this,this, faqItems);
        contactList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        contactList.setItemAnimator(new DefaultItemAnimator());
        contactList.setAdapter(contactAdapter);
        nextPageButton.setOnClickListener(new SupportPagerClickListener(this,0));
        prevPageButton.setOnClickListener(new SupportPagerClickListener(this,1));
        contactList.setOnTouchListener(new ScrollInterceptTouchListener(19));
        pageSeekbar.setOnTouchListener(new ScrollInterceptTouchListener(20));
        backToProfileLayout.setOnClickListener(new SupportPagerClickListener(this,2));

    }

    @Override
    public final void onStart() {
        super.onStart();
        // getExtras returns null when the intent has no extras, so this line throws unless an "id"
        // extra was supplied. The list is fetched again on every start, including on return from
        // another screen.
        Bundle bundle = getIntent().getExtras();
        supportId=bundle.getString("id");
        fetchSupportList();



    }

    public final void fetchSupportList() {
        FileUploadServiceSupport fileUploadServiceSupport=
                (FileUploadServiceSupport) ServiceFactory.createSupportService(getApplicationContext());
        Utils.getCurrentUser().getUserToken();
        // The call is enqueued, so this method returns before the reply arrives; ApiCallback with
        // code 29 handles the reply.
        fileUploadServiceSupport.getListSupportAdmin(supportId).enqueue(new ApiCallback(this,29));
    }
    //Pager Methods
    public void GoToContact(View view) {
        Intent supportModuleActivityIntent=new Intent(getApplicationContext(), ModuleSupportActivity.class);
        supportModuleActivityIntent.putExtra("from","support");
        startActivity(supportModuleActivityIntent);
        finish();
    }
    /**
     * The page sent is the text after the last "=" in url: "...?page=3" gives "3", and a url
     * without "=" sends the whole url. supportId goes in one request object and the page in a
     * second. The reply goes to CallbackDispatcher with code 12 and errors go to
     * ErrorIgnoringListener with code 18, on the app-wide request queue.
     */
    public final void loadPage(String url){
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("SXBHJBXDBDE", supportId);
            JSONObject jsonObject=new JSONObject();
            object.put("SXBHJBXDBDE", supportId);
            jsonObject.put("page", url.substring(url.lastIndexOf("=")+1));
            Response.Listener<JSONObject>delayedhandler=new CallbackDispatcher(this,12);
            Response.ErrorListener errorListener=new ErrorIgnoringListener(18);
            SupportRequest supportRequest=new SupportRequest(this,url,
                    object,delayedhandler,errorListener,jsonObject);
            MyApplication.getRequestQueue().add(supportRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * pageInfo must be non-null before this runs, because the pager code below reads it outside
     * the try.
     */
    public final void refreshContactList() {
        // An exception from the casts or from a null data list is caught here, so the pager update
        // below still runs.
        try {
            faqItems.clear();
            // Notifying right after clearing empties the list on screen before the new rows are
            // added.
            contactAdapter.notifyDataSetChanged();
            List<Map<String,Object>> datas=(List<Map<String,Object>>) pageInfo.data;
            for (Map<String,Object> supportMap:datas) {
                String question=(String)supportMap.get("question");
                String answer=(String)supportMap.get("answer");
                // module_id can arrive as a Double or as a String; a Double is floored to an int,
                // so 4.0 becomes "4" and 7.9 becomes "7".
                if (supportMap.get("module_id") instanceof Double) {
                    int newDatas= (int)Math.floor((double)supportMap.get("module_id"));
                    String tempsObj=String.valueOf(newDatas);
                    String module_id=tempsObj;
                    faqItems.add(new ContactItem(question,answer,module_id));
                }
                else {
                    String module_id=(String)supportMap.get("module_id");
                    faqItems.add(new ContactItem(question,answer,module_id));
                }
            }
            contactAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
        // Page 1 disables previous, and next stays enabled unless page 1 is also the last.
        // Example: currentPage 3 with lastPage 3 enables previous and disables next, while
        // currentPage 2 with lastPage 3 enables both.
        if (pageInfo.currentPage==1){
            prevPageButton.setImageResource(R.drawable.ic_leftdisabled);
            prevPageButton.setEnabled(false);
            if (pageInfo.lastPage!=1){
                nextPageButton.setImageResource(R.drawable.ic_rightwn);
                nextPageButton.setEnabled(true);
            }else {
                nextPageButton.setImageResource(R.drawable.ic_rightdisabled);
                nextPageButton.setEnabled(false);
            }
        }else {
            prevPageButton.setImageResource(R.drawable.ic_leftwn);
            prevPageButton.setEnabled(true);
            if (pageInfo.lastPage!=pageInfo.currentPage){
                nextPageButton.setImageResource(R.drawable.ic_rightwn);
                nextPageButton.setEnabled(true);
            }else {
                nextPageButton.setImageResource(R.drawable.ic_rightdisabled);
                nextPageButton.setEnabled(false);
            }
        }

        // The seekbar shows the current page number as its progress, and then the list replaces
        // the loading bar.
        pageSeekbar.setProgress(pageInfo.currentPage);
        loadingBar.setVisibility(View.GONE);
        contactList.setVisibility(View.VISIBLE);
    }

}
