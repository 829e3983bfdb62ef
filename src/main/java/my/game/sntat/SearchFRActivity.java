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

import my.game.sntat.Model.FileUploadServiceUserManagment;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Users search of the rooms home: lists the rooms' users (UM.getAllUsersRoom, SearchResponseCallback
 * 0) and looks one up by code (UM.getOneUsersRoom, SearchResponseCallback 1). The room search is
 * one tap away (SearchClickListener 0).
 */
public class SearchFRActivity extends AppCompatActivity {
    /** displayedFriends is the list on screen; results is the same list. */
    public final ArrayList displayedFriends = new ArrayList();
    public final ArrayList results = displayedFriends;
    /** Every user received so far; an emptied search field shows them again. */
    public final ArrayList allFriends = new ArrayList();
    public RoomFriendAdapter2 adapter;
    public EditText searchInput;
    /** Answers "getAllUsersRoom" and "searchClickListener" once the current user is fetched again. */
    public final CurrentUserReceiver broadcastReceiver = new CurrentUserReceiver(this, 13);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_search_fr);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> insets);
        searchInput = findViewById(R.id.searchInput);
        RecyclerView list = findViewById(R.id.searchListRV);
        adapter = new RoomFriendAdapter2(this, this, getIntent(), displayedFriends);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 9));
        findViewById(R.id.searchClick).setOnClickListener(new SearchClickListener(this, 1));
        findViewById(R.id.goToSearchRoom).setOnClickListener(new SearchClickListener(this, 0));
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(broadcastReceiver, new IntentFilter("RESULT_CURRENT_USER"));
        loadAllUsersRoom();
    }

    public final void loadAllUsersRoom() {
        if (Utils.getCurrentUser().getUserCodeParrainage() != null && Utils.getCurrentUser().getUserToken() != null) {
            ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext()))
                    .getAllUsersRoom(Utils.getCurrentUser().getUserId()).enqueue(new SearchResponseCallback(this, 0));
        } else {
            Utils.getCurrentUserNotif(getApplicationContext(), "getAllUsersRoom");
        }
    }

    /** Looks up the user whose code is typed; an empty field sends nothing. */
    public final void startSearch() {
        if (!DialogViewHelpers.isFieldEmpty(searchInput)) {
            ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext()))
                    .getOneUsersRoom(searchInput.getText().toString().trim()).enqueue(new SearchResponseCallback(this, 1));
        }
    }

    public final void searchUsers() {
        startSearch();
    }

    /** Shows every user received so far again. */
    public final void refreshResults() {
        results.clear();
        results.addAll(allFriends);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(broadcastReceiver);
        startActivity(new Intent(getApplicationContext(), AcceuilChatRoomActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        if (adapter.dialog != null && adapter.dialog.isShowing()) {
            adapter.dialog.dismiss();
        }
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
}
