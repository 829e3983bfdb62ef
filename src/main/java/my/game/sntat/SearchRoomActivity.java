/*
 * Room search screen that starts from the rooms already held in Utils.setAllRoom and shows them
 * through RoomListAdapter2. Typed text reaches SearchTextWatcher variant 10, and the search button
 * and the users-search link go through SearchRoomClickListener variants 1 and 0. searchRoom sends
 * the trimmed text, with the current user's code, to the chat-room service. The
 * RESULT_CURRENT_USER receiver lives from onCreate until back press or onDestroy.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceChatRoom;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Room search: lists the known rooms (Utils.setAllRoom) and looks one up by the typed text
 * (CR.searchRoom, ApiCallback 25). The users search is one tap away (SearchRoomClickListener 0).
 */
public class SearchRoomActivity extends AppCompatActivity {
    public final ArrayList<RoomItem> roomList = new ArrayList<>();
    public RoomListAdapter2 roomAdapter;
    public EditText searchInput;
    /** Answers "searchRoomClickListener" once the current user is fetched again. */
    public final CurrentUserReceiver receiver = new CurrentUserReceiver(this, 14);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_search_room);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> insets);
        searchInput = findViewById(R.id.searchInput);
        RecyclerView list = findViewById(R.id.searchListRV);
        // roomList is a separate list filled from the shared rooms, so clearing or refilling it
        // for results leaves Utils.setAllRoom untouched.
        roomList.addAll(Utils.setAllRoom);
        roomAdapter = new RoomListAdapter2(this, this, roomList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(roomAdapter);
        // The watcher is attached only after the adapter exists, so any callback it triggers can
        // reach roomAdapter.
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 10));
        findViewById(R.id.searchClick).setOnClickListener(new SearchRoomClickListener(this, 1));
        findViewById(R.id.goToSearchUser).setOnClickListener(new SearchRoomClickListener(this, 0));
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(receiver, new IntentFilter("RESULT_CURRENT_USER"));
    }

    /** Looks up the room whose id or code is typed; an empty field sends nothing. */
    public final void searchRoom() {
        if (!DialogViewHelpers.isFieldEmpty(searchInput)) {
            ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext()))
                    .searchRoom(Utils.getCurrentUser().getUserCodeParrainage(), searchInput.getText().toString().trim())
                    .enqueue(new ApiCallback(this, 25));
        }
    }

    /**
     * Delegates so every caller shares the empty-field check in searchRoom.
     */
    public final void searchRooms() {
        searchRoom();
    }

    @Override
    public void onBackPressed() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(receiver);
        startActivity(new Intent(getApplicationContext(), AcceuilChatRoomActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // The adapter's password dialog is closed first so it does not outlive the activity's
        // window.
        if (roomAdapter.passwordDialog != null && roomAdapter.passwordDialog.isShowing()) {
            roomAdapter.passwordDialog.dismiss();
        }
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(receiver);
        super.onDestroy();
    }
}
