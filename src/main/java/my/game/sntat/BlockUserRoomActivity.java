/*
 * Lists the members of one chat room in a RecyclerView with a search box. It fetches the members
 * from the chat-room service and hands them to RoomMemberAdapter, which owns the block, remove and
 * promote confirmation dialogs. onCreate reads roomId and roomUserId from the intent, builds the
 * adapter around memberList, calls loadMembers and attaches SearchTextWatcher to the search field.
 * A local receiver for "RESULT_CURRENT_USER" is registered on each resume and dropped on back and
 * on destroy. Going back rebuilds the room chat screen from the room extras this screen was
 * started with.
 */
package my.game.sntat;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceChatRoom;
import androidx.constraintlayout.core.state.InsetsErrorListener;

public class BlockUserRoomActivity extends AppCompatActivity {

    public String roomId;

    public EditText searchInput;

    /**
     * Null until onCreate assigns it. The adapter is built with this same reference, and
     * loadMembers empties it together with memberListCopy before each fetch.
     */
    public ArrayList memberList;
    public static final int MAX_ROOM_ARG_UNUSED = 0;
    public RecyclerView userListView;

    public RoomMemberAdapter memberAdapter;
    public final ArrayList memberListCopy = new ArrayList();
    /**
     * Listens for the local "RESULT_CURRENT_USER" broadcast and is registered only in
     * onPostResume.
     */
    public final com.bumptech.glide.manager.ScreenEventReceiver currentUserReceiver = new com.bumptech.glide.manager.ScreenEventReceiver(this, 10);

    /**
     * Without a current user id nothing is fetched; getCurrentUserNotif is called with the tag
     * "getListMemberRoom" instead. Otherwise the old rows are dropped and the member request is
     * queued, with its reply going to ApiCallback with selector 2.
     */
    public final void loadMembers() {
        if (Utils.getCurrentUser().getUserId() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getListMemberRoom");
        } else {
            ArrayList arrayList = this.memberList;
            // Skips the reset when called before onCreate has created the list. The adapter is
            // notified right after clearing so the RecyclerView stops showing rows that no longer
            // exist.
            if (arrayList != null) {
                arrayList.clear();
                this.memberListCopy.clear();
                this.memberAdapter.notifyDataSetChanged();
            }
            ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext())).getListMemberRoom(this.roomId).enqueue(new ApiCallback(this, 2));
        }
    }

    @Override
    public final void onBackPressed() {
        // Also unregistered in onDestroy. LocalBroadcastManager ignores removal of a receiver that
        // is not registered, so the repeat is harmless.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(this.currentUserReceiver);
        Intent intent = new Intent(getApplicationContext(), RoomChattingActivity.class);
        // Each room extra is copied from this screen's own intent, so getExtras() must not be
        // null. A missing key simply passes null through.
        intent.putExtra("thisDateGmt", getIntent().getExtras().getString("thisDateGmt"));
        intent.putExtra("isMuted", getIntent().getExtras().getString("isMuted"));
        intent.putExtra("isMeMuted", getIntent().getExtras().getString("isMeMuted"));
        intent.putExtra("roomName", getIntent().getExtras().getString("roomName"));
        intent.putExtra("roomNameName", getIntent().getExtras().getString("roomNameName"));
        intent.putExtra("roomUserId", getIntent().getExtras().getString("roomUserId"));
        intent.putExtra("roomImage", getIntent().getExtras().getString("roomImage"));
        intent.putExtra("roomBackground", getIntent().getExtras().getString("roomBackground"));
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NEW_TASK with CLEAR_TASK makes the chat screen the root of a fresh task and removes
        // every activity of the old one. super.onBackPressed is not called, hence the explicit
        // finish.
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_block_room);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsErrorListener(4));
        this.searchInput = (EditText) findViewById(R.id.searchinlistuserroom);
        this.userListView = (RecyclerView) findViewById(R.id.userRoomListRecycle);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layoutGeneral);
        // Background depends on whether night mode is active
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            linearLayout.setBackgroundResource(2131231108);
        } else {
            linearLayout.setBackgroundResource(2131230937);
        }
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        // toString() throws NullPointerException when "roomId" is absent, so the screen cannot
        // start without it.
        this.roomId = getIntent().getExtras().getString("roomId").toString();
        // getClass() likewise throws when "roomUserId" is absent, before the adapter receives that
        // value.
        getIntent().getExtras().getString("roomUserId").getClass();
        this.memberList = new ArrayList();
        this.memberAdapter = new RoomMemberAdapter(this, this, this.roomId, getIntent().getExtras().getString("roomUserId"), this.memberList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.userListView.setLayoutManager(linearLayoutManager);
        this.userListView.setItemAnimator(new DefaultItemAnimator());
        this.userListView.setAdapter(this.memberAdapter);
        loadMembers();
        this.searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Dialogs still showing when the activity is destroyed would leak their windows, so each
        // open adapter dialog is dismissed first.
        Dialog dialog = this.memberAdapter.blockConfirmDialog;
        if (dialog != null && dialog.isShowing()) {
            this.memberAdapter.blockConfirmDialog.dismiss();
        }
        Dialog dialog2 = this.memberAdapter.removeConfirmDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            this.memberAdapter.removeConfirmDialog.dismiss();
        }
        Dialog dialog3 = this.memberAdapter.promoteConfirmDialog;
        if (dialog3 != null && dialog3.isShowing()) {
            this.memberAdapter.promoteConfirmDialog.dismiss();
        }
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(this.currentUserReceiver);
        super.onDestroy();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");
        // Removing before adding keeps a single registration across repeated resumes. Otherwise
        // LocalBroadcastManager would record the same receiver twice and deliver each broadcast
        // twice.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(this.currentUserReceiver);
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(this.currentUserReceiver, intentFilter);
    }
}
