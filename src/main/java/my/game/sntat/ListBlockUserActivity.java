/*
 * Shows one page at a time of the users blocked in a chat room, whose id arrives as the "roomId"
 * extra. onCreate calls loadBlockedUsers, which fetches the first page through the chat-room
 * service. loadPage fetches any other page by URL through the shared Volley queue. refreshList
 * rebuilds the rows from pageInfo and updates the prev and next buttons and the seekbar.
 * goToNextPage and goToPreviousPage follow the matching link in pageInfo.links, and back
 * navigation returns to RoomChattingActivity with the room extras copied over.
 */
package my.game.sntat;

import androidx.constraintlayout.core.state.InsetsListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

import app.room.callbacks.CallbackDispatcher;

import com.android.volley.DefaultRetryPolicy;
import com.tekydevelop.useekbar.SeekbarD1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import my.game.sntat.Model.FileUploadServiceChatRoom;
import paging.PageState;

import org.json.JSONException;
import org.json.JSONObject;

public class ListBlockUserActivity extends AppCompatActivity {

    public RecyclerView blockedList;
    /**
     * Raw list handed to blockAdapter in onCreate; refreshList clears and refills this same
     * instance.
     */
    public ArrayList blockedUsers;
    public MemberListAdapter blockAdapter;
    public EditText searchField;
    public String roomId;
    public static final int NO_REQUEST = 0;
    public TextView pageNumberText;
    public ImageView nextPageButton, prevPageButton;
    public ProgressBar progressBar;


    public SeekbarD1 pageSeekbar;
    /**
     * Nothing here assigns it. While it is null, both page navigation methods fall back to
     * loadBlockedUsers.
     */
    public PageState pageInfo;

    public final ArrayList<FriendInfo2> userList = new ArrayList<>();
    public final com.bumptech.glide.manager.ScreenEventReceiver receiver = new com.bumptech.glide.manager.ScreenEventReceiver(this, 27);
    
    /**
     * The list is rebuilt from the current pageInfo.data. userList is filled in parallel with
     * separate FriendInfo2 objects built from the same maps.
     */
    public final void refreshList() {
        // Clearing and notifying before the refill makes the adapter drop the old rows even when
        // pageInfo.data is empty.
        blockedUsers.clear();
        userList.clear();
        blockAdapter.notifyDataSetChanged();
        for (Map map: (List<Map>) pageInfo.data) {
            // Each entry of pageInfo.data must be a map with string values under nomprenom, image,
            // member, badge and border; any other value type fails the casts.
            String  fullName = (String) map.get("nomprenom"),
                    image = (String) map.get("image"),
                    member = (String) map.get("member"),
                    badge = (String) map.get("badge"),
                    border = (String) map.get("border");

            blockedUsers.add(new FriendInfo2(fullName, image, member, "", badge, "", border));
            userList.add(new FriendInfo2(fullName, image, member, "", badge, "", border));
        }
        blockAdapter.notifyDataSetChanged();

        // Prev is disabled only on page 1, and next only when currentPage equals lastPage.
        // Example: currentPage 1 with lastPage 4 disables prev and enables next. currentPage 4
        // with lastPage 4 enables prev and disables next.
        if(pageInfo.currentPage == 1){
            prevPageButton.setImageResource(R.drawable.nav_btn_disable_3);
            prevPageButton.setEnabled(false);
            if(pageInfo.lastPage != 1){
                nextPageButton.setImageResource(R.drawable.next_btn_anable_3);
                nextPageButton.setEnabled(true);
            }else{
                nextPageButton.setImageResource(R.drawable.nav_btn_disable_4);
                nextPageButton.setEnabled(false);
            }
        }else{
            prevPageButton.setImageResource(R.drawable.prev_btn_anable_3);
            prevPageButton.setEnabled(true);
            if(pageInfo.lastPage != pageInfo.currentPage){
                nextPageButton.setImageResource(R.drawable.next_btn_anable_3);
                nextPageButton.setEnabled(true);
            }else{
                nextPageButton.setImageResource(R.drawable.nav_btn_disable_4);
                nextPageButton.setEnabled(false);
            }
        }

        pageSeekbar.setProgress(pageInfo.currentPage);

        // Undoes the loading state that goToNextPage and goToPreviousPage set before requesting a
        // page.
        progressBar.setVisibility(View.GONE);
        blockedList.setVisibility(View.VISIBLE);

    }

    public final void loadBlockedUsers() {
        // The request is sent only when the current user's login date, token and id are all
        // non-null. Otherwise Utils.getCurrentUserNotif is called with this request's name
        // instead.
        if (Utils.getCurrentUser().getUserDateLogin() != null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserId() != null) {
            FileUploadServiceChatRoom service = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
            service.getListBlockPage(roomId).enqueue(new ApiCallback(this,13));
        } else {
            Utils.getCurrentUserNotif(getApplicationContext(), "getListBlockPage");
        }
    }
    
    public final void loadPage(String url) {
        try {
            JSONObject params = new JSONObject();
            // params carries only the room id; params2 also carries the page number taken from the
            // URL.
            params.put("SZJGTRNJHNYH", roomId);
            
            JSONObject params2 = new JSONObject();
            params2.put("SZJGTRNJHNYH", roomId);
            // The page is whatever follows the last '=' in the URL, so a URL ending in ?page=3
            // gives "3". With no '=', lastIndexOf returns -1 and the whole URL is used.
            params2.put("page", url.substring(url.lastIndexOf("=") + 1));
            
            BlockUserJsonRequest req = new BlockUserJsonRequest(this, url, params, new CallbackDispatcher(this, 6), new InsetsListener(4), params2);
            // Volley grows the timeout by timeout times multiplier on each retry, so the single
            // retry allowed here waits 40000 ms after the first 20000 ms attempt.
            req.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
            MyApplication.getRequestQueue().add(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    public final void goToNextPage() {
        if (pageInfo != null) {
            progressBar.setVisibility(View.VISIBLE);
            blockedList.setVisibility(View.GONE);
            // Every link whose label equals the next page number triggers loadPage; on page 2 the
            // link labelled "3" is followed. If no label matches, nothing is requested and the
            // progress bar stays shown.
            for (Map map: (List<Map>) pageInfo.links) {
                if (((String) map.get("label")).equals(String.valueOf((pageInfo.currentPage + 1)))) {
                    loadPage((String) map.get("url"));
                }
            }
        } else {
            // Without page info yet, the first page is requested again.
            loadBlockedUsers();
        }
    }
    
    public final void goToPreviousPage() {
        if (pageInfo != null) {
            progressBar.setVisibility(View.VISIBLE);
            blockedList.setVisibility(View.GONE);
            for (Map map: (List<Map>) pageInfo.links) {
                // Mirrors goToNextPage but follows the link labelled currentPage - 1.
                if (((String) map.get("label")).equals(String.valueOf(pageInfo.currentPage - 1))) {
                    loadPage((String) map.get("url"));
                }
            }
        } else {
            loadBlockedUsers();
        }
    }

    @Override
    public final void onBackPressed() {
        // The receiver is unregistered here because this path finishes the activity directly.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(receiver);

        Intent myIntent = new Intent(getApplicationContext(), RoomChattingActivity.class);

        // Each extra is copied from this activity's own intent. An intent with no extras at all
        // makes getExtras() return null here.
        myIntent.putExtra("thisDateGmt", getIntent().getExtras().getString("thisDateGmt"));
        myIntent.putExtra("isMuted", getIntent().getExtras().getString("isMuted"));
        myIntent.putExtra("isMeMuted", getIntent().getExtras().getString("isMeMuted"));
        myIntent.putExtra("roomName", getIntent().getExtras().getString("roomName"));
        myIntent.putExtra("roomNameName", getIntent().getExtras().getString("roomNameName"));
        myIntent.putExtra("roomUserId", getIntent().getExtras().getString("roomUserId"));
        myIntent.putExtra("roomImage", getIntent().getExtras().getString("roomImage"));
        myIntent.putExtra("roomBackground", getIntent().getExtras().getString("roomBackground"));
        // NEW_TASK together with CLEAR_TASK clears the current task, so RoomChattingActivity
        // starts as its new root.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(myIntent);

        ListBlockUserActivity.this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_block_user);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsListener(5));

        progressBar = (ProgressBar) findViewById(R.id.pBar);
        nextPageButton = (ImageView) findViewById(R.id.nextPage);
        prevPageButton = (ImageView) findViewById(R.id.prevPage);
        pageSeekbar = (SeekbarD1) findViewById(R.id.seekbar_one);
        pageNumberText = (TextView) findViewById(R.id.numberCurrentPageTV);
        searchField = (EditText) findViewById(R.id.searchinlistuserblockroom);
        blockedList = (RecyclerView) findViewById(R.id.userRoomListBlockRecycle);

        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.layoutGeneral);
        // The background follows the night-mode bits of the current configuration.
        boolean nightMode = (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if(nightMode) {
            parentLayout.setBackgroundResource(R.drawable.dark_bg_with_pattern);
        }else{
            parentLayout.setBackgroundResource(R.drawable.bg);
        }

        Bundle extras = getIntent().getExtras();

        // The "roomId" extra is required: if it is missing, toString() is called on null and
        // throws.
        roomId = extras.getString("roomId").toString();

        // blockedUsers is created before the adapter because the adapter receives this same list,
        // which refreshList later refills.
        blockedUsers = new ArrayList<>();
        blockAdapter = new MemberListAdapter(this, roomId, blockedUsers);
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(this);
        blockedList.setLayoutManager(mLayoutManager2);
        blockedList.setItemAnimator(new DefaultItemAnimator());
        blockedList.setAdapter(blockAdapter);

        searchField.addTextChangedListener(new SearchTextWatcher(this, 4));

        // The first page is requested only after the adapter is attached.
        loadBlockedUsers();

        // Both buttons use the same listener class, told apart by the values 0 and 1.
        nextPageButton.setOnClickListener(new PageNavClickListener(this, 0));
        
        prevPageButton.setOnClickListener(new PageNavClickListener(this, 1));

        blockedList.setOnTouchListener(new ScrollInterceptTouchListener(8));
        
        pageSeekbar.setOnTouchListener(new ScrollInterceptTouchListener(9));

    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // The receiver listens for "RESULT_CURRENT_USER" only while resumed; onPause and
        // onBackPressed unregister it.
        IntentFilter filter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext())
            .registerReceiver(receiver, filter);
    }

    @Override
    public final void onPause() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(receiver);
        super.onPause();
    }


}
