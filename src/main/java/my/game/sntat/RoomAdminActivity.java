/*
 * Shows the admin list of one chat room in a paged RecyclerView. The first list comes from
 * getListAdminRoom on the chat room service. Later pages are fetched with a Volley
 * RoomAdminJsonRequest to a URL taken from pagination.pages. updateMemberList rebuilds both member
 * lists from pagination and sets the previous and next buttons and the seek bar. While pagination
 * is null, the page buttons reload the first list instead. Room details arrive as intent extras
 * and are forwarded back to RoomChattingActivity on back press.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.tekydevelop.useekbar.SeekbarD1;

import app.room.callbacks.CallbackDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import my.game.sntat.Model.FileUploadServiceChatRoom;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomAdminActivity extends AppCompatActivity {

    public RecyclerView memberRecycler;
    public EditText searchInput;
    public static final int DEFAULT_CODE;
    public RoomMemberAdapter2 memberAdapter;
    /**
     * memberList and displayedMembers go to the adapter together and are filled in parallel with
     * separate FriendInfo2 objects per row, so editing an entry in one list leaves the other's
     * copy unchanged.
     */
    public ArrayList memberList;
    public final ArrayList displayedMembers = new ArrayList<>();
    public ImageView nextButton,prevButton;
    public SeekbarD1 pageSeekBar;
    public TextView pageNumberText;
    public String roomId;
    /**
     * Paging state; items, pages, currentPage and lastPage are read below. While it is null, page
     * navigation falls back to loadAdminMembers.
     */
    public paging.PageState pagination;
    public final CurrentUserReceiver roomUserReceiver = new CurrentUserReceiver(this, 10);
    static {
        DEFAULT_CODE = 0;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_admin_room);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new DefaultListener(3));
        searchInput =(EditText)findViewById(R.id.searchinlistuserroom);
        memberRecycler =(RecyclerView) findViewById(R.id.userRoomAdminListRecycle);
        nextButton =(ImageView) findViewById(R.id.nextPage);
        prevButton=(ImageView) findViewById(R.id.prevPage);
        pageSeekBar =(SeekbarD1) findViewById(R.id.seekbar_one);
        pageNumberText=(TextView)findViewById(R.id.numberCurrentPageTV);

        LinearLayout lay=(LinearLayout)findViewById(R.id.layoutGeneral);
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean dark = nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
        if (dark) {
            lay.setBackgroundResource(R.drawable.bg_empty_state_dark);
        }else {
            lay.setBackgroundResource(R.drawable.screen_background);
        }

        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        // The extras must contain roomId; a missing bundle or key throws before any list is wired.
        roomId=getIntent().getExtras().getString("roomId").toString();
        // Throws NullPointerException at once when roomUserId is missing, before the adapter
        // receives it.
        Objects.requireNonNull(getIntent().getExtras().getString("roomUserId"));
        memberList = new ArrayList<>();
        memberAdapter = new RoomMemberAdapter2(this, roomId, this,memberList,displayedMembers,getIntent().getExtras().getString("roomUserId"));
        LinearLayoutManager memberLayoutManager = new LinearLayoutManager(this);
        memberRecycler.setLayoutManager(memberLayoutManager);
        memberRecycler.setItemAnimator(new DefaultItemAnimator());
        memberRecycler.setAdapter(memberAdapter);
        // The first list is requested before the search watcher and page listeners are attached.
        loadAdminMembers();
        searchInput.addTextChangedListener(new SearchTextWatcher(this,8));
        nextButton.setOnClickListener(new RoomPageClickListener(this,0));
        prevButton.setOnClickListener(new RoomPageClickListener(this,1));
        memberRecycler.setOnTouchListener(new ScrollInterceptTouchListener(17));
        pageSeekBar.setOnTouchListener(new ScrollInterceptTouchListener(18));
    }
    public final void loadAdminMembers() {
        // Without a user id nothing is fetched; the current user is requested under
        // "getListMemberRoom" instead.
        if (Utils.getCurrentUser().getUserId()==null)
            Utils.getCurrentUserNotif(getApplicationContext(),
                    "getListMemberRoom");
        else {
            // Clears both lists and refreshes the adapter before the request, so stale rows vanish
            // while it is in flight.
            if (memberList!=null){
                memberList.clear();
                displayedMembers.clear();
                memberAdapter.notifyDataSetChanged();
            }
            FileUploadServiceChatRoom request = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
            String userCodeParrainage = Utils.getCurrentUserNotif(getApplicationContext(),"adapter").getUserCodeParrainage();
            Utils.getCurrentUser().getUserToken();
            // Sends the room id and the current user's referral code; ApiCallback handles the
            // reply with index 22.
            request.getListAdminRoom(roomId, userCodeParrainage)
                    .enqueue(new ApiCallback(this, 22));
        }
    }
    public final void loadPageData(String pageUrl) {
        if (Utils.getCurrentUser().getUserId()==null)
            Utils.getCurrentUserNotif(getApplicationContext(),
                    "getListMemberRoom");
        else {
            if (memberList!=null){
                memberList.clear();
                displayedMembers.clear();
                memberAdapter.notifyDataSetChanged();
            }
            // The room id and referral code go into both the JSON body and the parameter map; only
            // the map carries the page number.
            JSONObject requestData = new JSONObject();
            JSONObject paramsMap = new JSONObject();
            try {
                requestData.put("UIO021SR4VRF", roomId);
                requestData.put("KJDZBNFYZGF",
                        Utils.getCurrentUserNotif(getApplicationContext(),"adapter").getUserCodeParrainage());
                paramsMap.put("UIO021SR4VRF", roomId);
                paramsMap.put("KJDZBNFYZGF",
                        Utils.getCurrentUserNotif(getApplicationContext(),"adapter").getUserCodeParrainage());
                // The page number is the text after the last '=' in the URL, so "...?page=3" gives
                // "3". With no '=', lastIndexOf returns -1 and the whole URL is used.
                paramsMap.put("page",pageUrl.substring(pageUrl.lastIndexOf("=")+1));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RoomAdminJsonRequest jsonObReq = new RoomAdminJsonRequest(this, pageUrl, requestData,
                    new CallbackDispatcher(this, 11),
                    new DefaultListener(2),
                    paramsMap);
            // Volley policy: 10000 ms timeout, no retries, backoff multiplier 1.
            jsonObReq.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
            MyApplication.getRequestQueue().add(jsonObReq);

        }
    }


    @Override
    public final void onPostResume() {
        super.onPostResume();
        IntentFilter roomUserFilter = new IntentFilter(
                "RESULT_CURRENT_USER");
        // Registered on every resume. It is unregistered in onPause.
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(roomUserReceiver, roomUserFilter);

    }

    @Override
    public final void onPause() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(roomUserReceiver);
        super.onPause();
    }

    /**
     * Rebuilds memberList and displayedMembers from pagination.items, reading the keys nomprenom,
     * image, member, badge, superAdmin and border. A missing key leaves null in that FriendInfo2
     * field, and the sixth constructor argument is always an empty string.
     */
    public final void updateMemberList() {
        memberList.clear();
        displayedMembers.clear();

        List<Map<String, String>> items = (List<Map<String, String>>) pagination.items;
        for (int i = 0; i < items.size(); i++) {

            String display_nameApp = items.get(i).get("nomprenom");
            String urlProfile = items.get(i).get("image");
            String userID = items.get(i).get("member");
            String badgeUrl=items.get(i).get("badge");
            String superAdmin=items.get(i).get("superAdmin");
            String border=items.get(i).get("border");
            FriendInfo2 memberInfo = new FriendInfo2(display_nameApp, urlProfile, userID,superAdmin,badgeUrl,"",border);
            memberList.add(memberInfo);
            displayedMembers.add(new FriendInfo2(display_nameApp, urlProfile, userID,superAdmin,badgeUrl,"",border));
        }

        memberAdapter.notifyDataSetChanged();

        // Button states: page 1 of 1 disables both buttons; page 1 of 3 disables only previous;
        // page 3 of 3 disables only next; page 2 of 3 enables both. Gray chevrons mark the
        // disabled ones.
        if (pagination.currentPage == 1) {

            prevButton.setImageResource(R.drawable.baseline_chevron_left_gray_24);
            prevButton.setEnabled(false);
            if (pagination.lastPage!=1){
                nextButton.setImageResource(R.drawable.baseline_chevron_right_24);
                nextButton.setEnabled(true);
            }else{
                nextButton.setImageResource(R.drawable.baseline_chevron_right_gray_24);
                nextButton.setEnabled(false);
            }

        }else{
            prevButton.setImageResource(R.drawable.baseline_chevron_left_white_24);
            prevButton.setEnabled(true);
            if (pagination.lastPage==pagination.currentPage) {
                nextButton.setImageResource(R.drawable.baseline_chevron_right_gray_24);
                nextButton.setEnabled(false);
            }else {
                nextButton.setImageResource(R.drawable.baseline_chevron_right_24);
                nextButton.setEnabled(true);
            }
        }

        // The seek bar tracks currentPage, and the list that page navigation hid is shown again.
        pageSeekBar.setProgress(pagination.currentPage);
        memberRecycler.setVisibility(View.VISIBLE);
    }
    /**
     * Looks in pagination.pages for the label equal to currentPage + 1 (current 2 looks for "3")
     * and loads that entry's URL. The list stays hidden until updateMemberList runs.
     */
    public final void goToNextPage() {

        if (pagination !=null) {
            memberRecycler.setVisibility(View.GONE);
            List<Map<String, String>> pages = (List<Map<String, String>>) pagination .pages;
            String nextPage = String.valueOf(pagination .currentPage + 1);


            for (int i = 0; i < pages.size(); i++) {
                Map<String, String> pageInfo = pages.get(i);
                String pageLabel = pageInfo.get("label");

                // Check if the page label matches the next page number
                if (pageLabel.equals(nextPage)) {
                    String pageUrl = pageInfo.get("url");
                    loadPageData(pageUrl);
                }
            }
        }else{ loadAdminMembers();}
    }
    public final void goToPreviousPage() {
        if (pagination !=null) {
            memberRecycler.setVisibility(View.GONE);
            List<Map<String, String>> pages = (List<Map<String, String>>) pagination .pages;
            // Holds currentPage - 1, so with current page 3 the entry labelled "2" is loaded.
            String nextPage = String.valueOf(pagination .currentPage - 1);

            for (int i = 0; i < pages.size(); i++) {
                Map<String, String> pageInfo = pages.get(i);
                String pageLabel = pageInfo.get("label");
                if (pageLabel.equals(nextPage)) {
                    String pageUrl = pageInfo.get("url");
                    loadPageData(pageUrl);
                }
            }
        }else{ loadAdminMembers();}
    }

    @Override
    public final void onDestroy() {
        // The adapter's downloads are cancelled and its memory and disk caches cleared before
        // super.onDestroy.
        memberAdapter.cancelAllDownloads();
        memberAdapter.clearMemoryCache();
        memberAdapter.clearDiskCache();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(roomUserReceiver);
        // Forwards the room extras received at launch to RoomChattingActivity, so the chat screen
        // reopens on the same room.
        Intent i = new Intent(getApplicationContext(), RoomChattingActivity.class);
        i.putExtra("thisDateGmt", getIntent().getExtras().getString("thisDateGmt"));
        i.putExtra("isMuted",getIntent().getExtras().getString("isMuted"));
        i.putExtra("isMeMuted",getIntent().getExtras().getString("isMeMuted"));
        i.putExtra("roomName",getIntent().getExtras().getString("roomName"));
        i.putExtra("roomNameName",getIntent().getExtras().getString("roomNameName"));
        i.putExtra("roomUserId",getIntent().getExtras().getString("roomUserId"));
        i.putExtra("roomImage",getIntent().getExtras().getString("roomImage"));
        i.putExtra("roomBackground",getIntent().getExtras().getString("roomBackground"));

        // NEW_TASK together with CLEAR_TASK clears the existing task, so the chat screen becomes
        // its root and pressing back there does not return here.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(i);
        finish();

    }
}
