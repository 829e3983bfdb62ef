/*
 * Shows the current user's friends one page at a time and lets them search either their friends or
 * the rooms, depending on a switch. onCreate binds the views and attaches two RecyclerView
 * adapters to the friends and searchResults lists. It also sets invitation and unread-message
 * badges from Utils counters and requests the first page through FriendListCallback. showPage
 * turns pageData into list rows and pager button states, so pageData must be set before showPage
 * runs; requestFriendPage fetches further pages. A local receiver for RESULT_CURRENT_USER is
 * registered in onPostResume and unregistered in onPause and on back navigation.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tekydevelop.useekbar.SeekbarD1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import paging.PageState;
import app.room.callbacks.CallbackDispatcher;
import my.game.sntat.Model.FileUploadServiceUserManagment;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;
import androidx.media3.datasource.cache.DialogViewHelpers;

public class FriendRoomActivity extends AppCompatActivity {
    public TextView noDataText;
    public SwitchCompat searchSwitch;
    public EditText searchInput;
    public RecyclerView searchFriendList,friendList;
    /**
     * The adapters are given these exact list objects in onCreate, so the lists are cleared and
     * refilled in place; assigning a new list would leave the adapter showing the old one.
     */
    public ArrayList friends,searchResults;
    /**
     * Collects a copy of every row that showPage builds, across all pages loaded; showPage only
     * adds to it and never clears it.
     */
    public final ArrayList allFriends = new ArrayList();
    public ImageButton searchButton;
    public LinearLayout goToInvitLayout,goToChatLayout;
    /**
     * Snapshot of Utils.totalUnreadMessageCount taken in onCreate; the chat badge shows this value
     * and is not refreshed later here.
     */
    public int unreadMessageCount=0;
    /**
     * Holds currentPage, totalPages and items for the page on screen; showPage reads all three.
     */
    public PageState pageData;
    public ImageView nextPageButton,prevPageButton;
    public SeekbarD1 pageSeekBar;
    public TextView pageNumberText;
    public RoomFriendAdapter friendAdapter;
    public RoomFriendAdapter2 searchAdapter;
    public static final int defaultFlag = 0;
    /**
     * Called from onPause and from every onBackPressed branch, so the receiver is released before
     * leaving the screen.
     */
    public final void unregisterUserReceiver(){
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(currentUserReceiver);
    }
    @Override
    public final void onBackPressed() {
        // The extras on the launching intent pick the destination: thisDateGmt returns to the chat
        // room, accueil goes to AcceuilActivity, and anything else goes to
        // AcceuilChatRoomActivity.
        if(getIntent().hasExtra("thisDateGmt")){
            unregisterUserReceiver();
            Intent intent = new Intent(getApplicationContext(), RoomChattingActivity.class);
            // getExtras() is non-null here because hasExtra returned true; each room extra is
            // copied across so RoomChattingActivity reopens the same room.
            intent.putExtra("thisDateGmt",getIntent().getExtras().getString("thisDateGmt"));
            intent.putExtra("isMuted",getIntent().getExtras().getString("isMuted"));
            intent.putExtra("isMeMuted",getIntent().getExtras().getString("isMeMuted"));
            intent.putExtra("roomName",getIntent().getExtras().getString("roomName"));
            intent.putExtra("roomNameName",getIntent().getExtras().getString("roomNameName"));
            intent.putExtra("roomUserId",getIntent().getExtras().getString("roomUserId"));
            intent.putExtra("roomImage",getIntent().getExtras().getString("roomImage"));
            intent.putExtra("roomBackground",getIntent().getExtras().getString("roomBackground"));
            // NEW_TASK with CLEAR_TASK wipes the existing task, so the room screen becomes its
            // only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else if(getIntent().hasExtra("accueil")){
            unregisterUserReceiver();
            Intent intent = new Intent(getApplicationContext(), AcceuilActivity.class);
            startActivity(intent);
            finish();
        } else {
            unregisterUserReceiver();
            Intent intent = new Intent(getApplicationContext(), AcceuilChatRoomActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_friend_room);
        // The listener returns the insets without applying any padding, so edge-to-edge content is
        // drawn under the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            return insets;
        });
        noDataText = findViewById(R.id.noDataTV);
        searchSwitch = findViewById(R.id.idSwitchSerach);
        searchFriendList = findViewById(R.id.searchFriendListRV);
        goToInvitLayout = findViewById(R.id.goToListInvit);
        goToChatLayout = findViewById(R.id.goToListChat);
        searchInput = findViewById(R.id.searchinlistfriend);
        searchButton = findViewById(R.id.searchClickFR);
        friendList = findViewById(R.id.friendListRecycle);
        pageSeekBar = findViewById(R.id.seekbar_one);
        pageNumberText = findViewById(R.id.numberCurrentPageTV);
        nextPageButton = findViewById(R.id.nextPage);
        prevPageButton = findViewById(R.id.prevPage);
        LinearLayout layout = findViewById(R.id.layoutGeneral);
        // Masks uiMode to read only the night bits, then picks one of two background resources.
        boolean nightModeOn=(getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if(nightModeOn){
            layout.setBackgroundResource(2131231108);
        }else{
            layout.setBackgroundResource(2131230937);
        }
        // Both lists must exist before the adapters are built, because the adapters keep these
        // references.
        searchResults = new ArrayList();
        friends = new ArrayList();
        pageSeekBar.setOnTouchListener(new ScrollInterceptTouchListener(7));
        nextPageButton.setOnClickListener(new FriendRoomClickListener(this,3));
        prevPageButton.setOnClickListener(new FriendRoomClickListener(this,4));
        searchAdapter = new RoomFriendAdapter2(this,this, getIntent(), searchResults);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        searchFriendList.setLayoutManager(mLayoutManager);
        searchFriendList.setItemAnimator(new DefaultItemAnimator());
        searchFriendList.setAdapter(searchAdapter);
        goToInvitLayout.setOnClickListener(new FriendRoomClickListener(this,0));
        goToChatLayout.setOnClickListener(new FriendRoomClickListener(this,1));
        friendAdapter = new RoomFriendAdapter(this,this, getIntent(), friends);
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(this);
        friendList.setLayoutManager(mLayoutManager2);
        friendList.setItemAnimator(new DefaultItemAnimator());
        friendList.setAdapter(friendAdapter);
        searchInput.addTextChangedListener(new SearchTextWatcher(this,3));
        searchButton.setOnClickListener(new FriendRoomClickListener(this,2));
        // The badge shows Utils.countInvitation as it is at creation; later changes are not
        // reflected here.
        QBadgeView badgeView = new QBadgeView(getApplicationContext());
        badgeView.bindTarget(goToInvitLayout);
        badgeView.setBadgeNumber(Utils.countInvitation);
        badgeView.setBadgeTextSize(7,true);
        loadFriendPage();//initial load
        unreadMessageCount = Utils.totalUnreadMessageCount;
        QBadgeView badgeView2 = new QBadgeView(getApplicationContext());
        badgeView2.bindTarget(goToChatLayout);
        badgeView2.setBadgeNumber(unreadMessageCount);
        badgeView2.setBadgeTextSize(7,true);
    }
    /**
     * Replaces the rows in friends with the current page and updates the pager. Examples: page 1
     * of 1 disables both buttons; page 1 of 3 disables previous and enables next; page 3 of 3
     * enables previous and disables next.
     */
    public final void showPage() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        String dateGmt  = formatter.format(new Date());
        friends.clear();
        // Each item must be a Map whose values under these keys are Strings; any other type throws
        // ClassCastException. The fourth FriendInfo2 argument is always an empty string.
        for(Map item : (List<Map>) pageData.items){
            friends.add(new FriendInfo2((String) item.get("nomprenom"),(String) item.get("image"), (String) item.get("codeparrainage"),"", (String) item.get("badge"), (String) item.get("codeparrainageSpecial"), (String) item.get("border")));
            allFriends.add(new FriendInfo2((String) item.get("nomprenom"),(String) item.get("image"), (String) item.get("codeparrainage"),"", (String) item.get("badge"), (String) item.get("codeparrainageSpecial"), (String) item.get("border")));
        }
        friendAdapter.notifyDataSetChanged();
        if(pageData.currentPage==1){
            prevPageButton.setImageResource(2131231836);
            prevPageButton.setEnabled(false);
            if(pageData.totalPages!=1){
                nextPageButton.setImageResource(2131231774);
                nextPageButton.setEnabled(true);
            }
            else{
                nextPageButton.setImageResource(2131231773);
                nextPageButton.setEnabled(false);
            }
        }else{
            prevPageButton.setImageResource(2131231835);
            prevPageButton.setEnabled(true);
            if(pageData.totalPages!=pageData.currentPage){
                nextPageButton.setImageResource(2131231774);
                nextPageButton.setEnabled(true);
            }else{
                nextPageButton.setImageResource(2131231773);
                nextPageButton.setEnabled(false);
            }
        }
        // Progress is set to the page number itself rather than to a fraction of totalPages.
        pageSeekBar.setProgress(pageData.currentPage);
        // The empty-state text is hidden whenever a page is shown, even when items is empty.
        noDataText.setVisibility(View.GONE);
        friendList.setVisibility(View.VISIBLE);
    }
    /**
     * Requests the first page for the current user's id; the response goes to FriendListCallback
     * with code 0.
     */
    public final void loadFriendPage() {
        FileUploadServiceUserManagment service = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(this.getApplicationContext());
        service.getListFriendPage(Utils.getCurrentUser().getUserId(),"fdgftfh").enqueue(new FriendListCallback(this,0));
    }

    /**
     * The page number is taken as the text after the last '=' in url; for example "...?page=4"
     * gives "4". A url with no '=' makes lastIndexOf return -1, so substring(0) yields the whole
     * url.
     */
    public final void requestFriendPage(String url) {
        try {
            // Prepare the Request
            JSONObject paramsDevices = new JSONObject();
            paramsDevices.put("rtgyrtgc","zecvrgevrzfgev");
            JSONObject paramsDevices2 = new JSONObject();
            paramsDevices2.put("rtgyrtgc","zecvrgevrzfgev");
            paramsDevices2.put("page", url.substring(url.lastIndexOf("=") + 1));
            // Make the Request
            AuthJsonObjectRequest jsonObjReq = new AuthJsonObjectRequest(this,
                    url,paramsDevices,new CallbackDispatcher(this, 5), new DefaultListener(0), paramsDevices2);
            // Add the request to the RequestQueue.
            MyApplication.getRequestQueue().add(jsonObjReq);
        } catch (JSONException e) {
            // Only put can throw here, and in that case the request is never added to the queue.
            e.printStackTrace();
        }
    }
    /**
     * With the switch on, searches the current user's friends; with it off, searches rooms using
     * the key alone. Both branches skip input that is empty or equals the user's own special code.
     * Both clear the two lists before the request, so old rows disappear while the response is
     * pending.
     */
    public final void searchFriends(){
        if(searchSwitch.isChecked()){
            if(!searchInput.getText().toString().equals(Utils.getCurrentUser().getUserCodeParrainageSpecial()))
            {
                if(!DialogViewHelpers.isFieldEmpty(searchInput))
                {
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    friends.clear();
                    friendAdapter.notifyDataSetChanged();
                    String searchKey = searchInput.getText().toString();
                    FileUploadServiceUserManagment service = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(this.getApplicationContext());
                    // The user id here comes from getCurrentUserNotif with the tag "adapter", not
                    // from getCurrentUser.
                    service.getOneUsersFriend(Utils.getCurrentUserNotif(getApplicationContext(),"adapter").getUserId(),searchKey)
                            .enqueue(new FriendListCallback(this,2));
                }
            }
        } else{
            if(!searchInput.getText().toString().equals(Utils.getCurrentUser().getUserCodeParrainageSpecial()))
            {
                if(!DialogViewHelpers.isFieldEmpty(searchInput))
                {

                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    friends.clear();
                    friendAdapter.notifyDataSetChanged();
                    String searchKey=searchInput.getText().toString();
                    FileUploadServiceUserManagment service = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(this.getApplicationContext());
                    service.getOneUsersRoom(searchKey).enqueue(new FriendListCallback(this,1));
                }
            } 
        }
    }
    /**
     * A single receiver instance is created with the activity, so the object unregistered is the
     * same one that was registered.
     */
    public final com.bumptech.glide.manager.ScreenEventReceiver currentUserReceiver = new com.bumptech.glide.manager.ScreenEventReceiver(this, 23);
    @Override
    public final void onPostResume() {
        super.onPostResume();
        IntentFilter SecondResultAuth = new IntentFilter("RESULT_CURRENT_USER");
        // Registration in onPostResume, paired with unregistration in onPause, limits delivery to
        // when the screen is in the foreground.
        Utils.getLocalBroadcastManager(this.getApplicationContext()).registerReceiver(currentUserReceiver,SecondResultAuth);
    }
    @Override
    public final void onPause() {
        unregisterUserReceiver();
        super.onPause();
    }
    @Override
    public final void onDestroy() {
        // Any dialog still open on either adapter is dismissed first, so its window does not
        // outlive the activity.
        if(friendAdapter.dialog!=null&&friendAdapter.dialog.isShowing())
            friendAdapter.dialog.dismiss();
        if(searchAdapter.dialog!=null&&searchAdapter.dialog.isShowing())
            searchAdapter.dialog.dismiss();
        super.onDestroy();
    }
}
