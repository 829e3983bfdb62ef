package my.game.sntat;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.tekydevelop.useekbar.SeekbarD1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.room.callbacks.CallbackDispatcher;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import paging.PageState;
import q.rorbin.badgeview.QBadgeView;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.constraintlayout.core.state.InsetsErrorListener;

/**
 * A paged list of friend invitations. It has tabs to the chat and friend lists, a badge with the
 * unread message count, and back navigation that depends on the launching extras.
 */
public class FriendInvitationRoom extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ListView invitList;
    public LinearLayout goToChatsLayout,goToFriendsLayout;
    public TextView noDataText;
    public final ArrayList<Invitation> invitations=new ArrayList<Invitation>();
    public ListItemAdapter adapter;
    public ImageView nextPageButton,previousPageButton;
    public TextView currentPageText;
    public SeekbarD1 pageSeekbar;
    public PageState pageData;
    /**
     * A copy of Utils.totalUnreadMessageCount, taken once in onCreate.
     */
    public int unreadMessageCount=0;

    /**
     * Registered in onPostResume and unregistered through unregisterUserReceiver in every
     * onBackPressed branch.
     */
    public final com.bumptech.glide.manager.ScreenEventReceiver userReceiver = new com.bumptech.glide.manager.ScreenEventReceiver(this, 22);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_friend_invit_room);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral),
                new InsetsErrorListener(28));
        pageSeekbar=(SeekbarD1) findViewById(R.id.seekbar_one);
        currentPageText=(TextView) findViewById(R.id.numberCurrentPageTV);
        nextPageButton=(ImageView) findViewById(R.id.nextPage);
        previousPageButton=(ImageView) findViewById(R.id.prevPage);
        noDataText=(TextView) findViewById(R.id.noDataTV);
        goToChatsLayout=(LinearLayout) findViewById(R.id.goToListChat);
        goToFriendsLayout=(LinearLayout) findViewById(R.id.goToListFriend);
        invitList=(ListView) findViewById(R.id.listInvitLV);
        LinearLayout layoutGeneral= (LinearLayout) findViewById(R.id.layoutGeneral);
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkMode= nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
        if (isDarkMode){
            layoutGeneral.setBackgroundResource(2131231108);

        }
        else{
            layoutGeneral.setBackgroundResource(2131230937);

        }

        // The returned instance is not kept; only the call's own effect matters here.
        AppDatabase.getInstance(this.getApplicationContext());

        pageSeekbar.setOnTouchListener(new ScrollInterceptTouchListener(6));

        goToChatsLayout.setOnClickListener(new RoomNavigationClickListener(this,0));

        goToFriendsLayout.setOnClickListener(new RoomNavigationClickListener(this,1));

        //fill data
            adapter = new ListItemAdapter(getApplicationContext(), this, R.layout.invit_friend_adapter, invitations, 0);
            invitList.setAdapter(adapter);

            loadInvitations();

        // The badge shows the count as of creation. Later changes to the total are not reflected
        // on this screen.
        unreadMessageCount= Utils.totalUnreadMessageCount;
        QBadgeView bindTarget = new QBadgeView(getApplicationContext());
        bindTarget.bindTarget(goToChatsLayout);
        bindTarget.setBadgeNumber(unreadMessageCount);
        // The size is 7 sp; true marks the value as sp.
        bindTarget.setBadgeTextSize(7, true);

        nextPageButton.setOnClickListener(new RoomNavigationClickListener(this,2));
        previousPageButton.setOnClickListener(new RoomNavigationClickListener(this,3));

    }

    /**
     * Requires both a token and a user id. Otherwise Utils.getCurrentUserNotif is called with the
     * request name.
     */
    public final void loadInvitations(){
        if (Utils.getCurrentUser().getUserToken()!=null && Utils.getCurrentUser().getUserId()!=null){
        FileUploadServiceUserManagment service2 = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());
        service2.getListInvitPage(Utils.getCurrentUser().getUserId(),"YOUR_API_TOKEN").enqueue(new ApiCallback(this,12));
        }
        else{
            Utils.getCurrentUserNotif(getApplicationContext(),"getListInvitPage");

        }

    }

    /**
     * The page number is the text after the URL's last '='. For example, "…?page=4" sends "4".
     * With no '=', the whole URL is sent.
     */
    public final void loadPage(String nextOrPreviousPage) {
        try {
            JSONObject header=new JSONObject();
            header.put("rtgyrtgc","YOUR_ROOM_API_KEY");
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("rtgyrtgc","YOUR_ROOM_API_KEY");
            jsonRequest.put("page",nextOrPreviousPage.substring(nextOrPreviousPage.lastIndexOf("=")+1));
            RoomJsonRequest jsObjRequest = new RoomJsonRequest(this,nextOrPreviousPage,header,new CallbackDispatcher(this,4),new InsetsErrorListener(27),jsonRequest);
            // Add the request to the RequestQueue
            MyApplication.getRequestQueue().add(jsObjRequest);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks for the entry in pageData.links whose label is currentPage+1; on page 2 that is "3".
     * It then loads that entry's URL. The list stays hidden behind the no-data text until
     * refreshInvitations shows it again. If no label matches, nothing is requested. With no
     * pageData yet, the first page is reloaded.
     */
    public final void goToNextPage() {
        if (pageData != null){
            noDataText.setVisibility(View.VISIBLE);
            invitList.setVisibility(View.GONE);
            List<Map<String, String>> linkObjects = (List<Map<String, String>>) pageData.links;
            String linkName = String.valueOf(pageData.currentPage + 1);
            for (Map<String, String> linkObject : linkObjects) {
                if (linkObject.get("label").equals(linkName)) {
                    loadPage(linkObject.get("url"));
                }
            }
        }
        else{
            loadInvitations();
        }
    }


    /**
     * Same as goToNextPage, but looks for the label currentPage-1; on page 3 that is "2".
     */
    public final void goToPreviousPage() {
        if (pageData != null){
            noDataText.setVisibility(View.VISIBLE);
            invitList.setVisibility(View.GONE);
            List<Map<String, String>> linkObjects = (List<Map<String, String>>) pageData.links;
            String linkName = String.valueOf(pageData.currentPage -1);
            for (Map<String, String> linkObject : linkObjects) {
                if (linkObject.get("label").equals(linkName)) {
                loadPage(linkObject.get("url"));
                }
            }
        }
        else{
            loadInvitations();
        }
    }

    /**
     * Requires pageData to be set. Replaces the list with pageData.data, then updates the arrows,
     * the seekbar and visibility.
     */
    public final void refreshInvitations() {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        String formattedDate=simpleDateFormat.format(new Date());
        invitations.clear();
        for (Object deleteItem : (List<Map<String,Object>>)pageData.data) {
            String nom_userSend = (String) ((Map<String, Object>) deleteItem).get("nom_userSend");
            String id = String.valueOf(((Map<String, Object>) deleteItem).get("id"));
            String image = (String) ((Map<String, Object>) deleteItem).get("image");
            String codeparrainage = (String) ((Map<String, Object>) deleteItem).get("codeparrainage");
            String badge = (String)((Map<String, Object>) deleteItem).get("badge");
            String border = (String)((Map<String, Object>) deleteItem).get("border");
            invitations.add(new Invitation(nom_userSend, image, codeparrainage,badge,border));
        }
            adapter.notifyDataSetChanged();


            // Same rule as the donation list, with this screen's own drawables. On page 1,
            // previous is disabled, and next is disabled only when lastPage is 1. Otherwise next
            // is disabled only on the last page.
            if (pageData.currentPage == 1) {
                previousPageButton.setImageResource(2131231836);
                previousPageButton.setEnabled(false);
                if (pageData.lastPage == 1) {
                    nextPageButton.setImageResource(2131231773);
                    nextPageButton.setEnabled(false);
                } else {
                    nextPageButton.setImageResource(2131231774);
                    nextPageButton.setEnabled(true);
                }
            } else {
                previousPageButton.setImageResource(2131231835);
                previousPageButton.setEnabled(true);
                if (pageData.lastPage == pageData.currentPage) {
                    nextPageButton.setImageResource(2131231773);
                    nextPageButton.setEnabled(false);
                } else {
                    nextPageButton.setImageResource(2131231774);
                    nextPageButton.setEnabled(true);
                }
            }
            pageSeekbar.setProgress(pageData.currentPage);

            // Reverses the hiding done in goToNextPage and goToPreviousPage.
            noDataText.setVisibility(View.GONE);
            invitList.setVisibility(View.VISIBLE);




    }

    @Override
    public final void onBackPressed() {
        // There are three exits, checked in this order: "thisDateGmt" returns to the room chat and
        // forwards the room extras; "accueil" opens AcceuilActivity; otherwise
        // AcceuilChatRoomActivity opens. Every branch unregisters the receiver and clears the list
        // first.
        if (getIntent().hasExtra("thisDateGmt")){
            unregisterUserReceiver();
            Intent intent= new Intent(getApplicationContext(),RoomChattingActivity.class);
            intent.putExtra("thisDateGmt",getIntent().getExtras().getString("thisDateGmt"));
            intent.putExtra("isMuted",getIntent().getExtras().getString("isMuted"));
            intent.putExtra("isMeMuted",getIntent().getExtras().getString("isMeMuted"));
            intent.putExtra("roomName",getIntent().getExtras().getString("roomName"));
            intent.putExtra("roomNameName",getIntent().getExtras().getString("roomNameName"));
            intent.putExtra("roomUserId",getIntent().getExtras().getString("roomUserId"));
            intent.putExtra("roomImage",getIntent().getExtras().getString("roomImage"));
            intent.putExtra("roomBackground",getIntent().getExtras().getString("roomBackground"));
            // NEW_TASK with CLEAR_TASK clears the current task, so the opened screen becomes its
            // only activity. The "accueil" branch does not set these flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            invitations.clear();
            startActivity(intent);
            FriendInvitationRoom.this.finish();
        }
        else if(getIntent().hasExtra("accueil")){
            unregisterUserReceiver();
            Intent intent= new Intent(getApplicationContext(),AcceuilActivity.class);
            invitations.clear();
            startActivity(intent);
            FriendInvitationRoom.this.finish();
        }
        else{
            unregisterUserReceiver();
            Intent intent= new Intent(getApplicationContext(),AcceuilChatRoomActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            invitations.clear();
            startActivity(intent);
            FriendInvitationRoom.this.finish();}
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // The receiver is registered again every time onPostResume runs.
        IntentFilter intentFilter2 = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(userReceiver, intentFilter2 );
    }

    /**
     * Called from each onBackPressed branch before leaving.
     */
    public final void unregisterUserReceiver(){
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
    }
}
