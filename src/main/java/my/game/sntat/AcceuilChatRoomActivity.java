/*
 * Runs the rooms home and keeps it in step with the bound room service. onCreate finds the views
 * and gives each list its adapter. It then registers the receiver, binds the service, asks for the
 * invitation count and draws the all-rooms tab. Room data then flows from the service as a
 * broadcast into handleBroadcastIntent, which redraws whichever tab showingFavorites marks as
 * shown. The registered and bound flags make cleanUp undo each setup step at most once, whichever
 * way the screen is left.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.room.callbacks.CallbackDispatcher;
import my.game.sntat.Model.FileUploadServiceUserManagment;

/**
 * The rooms home: all rooms and favourite rooms (AcceuilClickListener 0 and 5), refresh (4),
 * create (1), chat list (2) and search (3). The room lists come from AcceuilChatRoomService, bound
 * here (ActivityServiceConnection 2), whose LIST_ROOM broadcasts reach handleBroadcastIntent
 * through ActivityReceiver.
 */
public class AcceuilChatRoomActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public static final int defaultFlag = 0;

    /**
     * Never set in this class; cleanUp puts it back to null, and refreshRooms checks it before
     * asking for rooms.
     */
    public AcceuilChatRoomService chatRoomService;
    public final ActivityServiceConnection serviceConnection = new ActivityServiceConnection(this, 2);
    public final ActivityReceiver receiver = new ActivityReceiver(this, 0);
    /**
     * Let cleanUp undo each step only once; bound holds the result of bindService, so a failed
     * bind is never unbound.
     */
    private boolean bound, registered;

    public ListView allRoomsList, favoriteRoomsList, roomListView;
    public LinearLayout allRoomsSection;
    public ImageView allRoomsTabIcon, favoritesTabIcon, refreshButton;
    public View listButton, badgeTarget, joinButton;
    public SwipeRefreshLayout refreshLayout, swipeRefreshLayout;
    public boolean showingFavorites;
    public AlertDialog loadingDialog;
    public int invitationCount, unreadCount;

    /** roomList and items are the all-rooms list; filteredItems is the favourites list. */
    public final ArrayList allRooms = new ArrayList(), favoriteRooms = new ArrayList();
    /**
     * Aliases, not copies: roomList and items are the allRooms object and filteredItems is
     * favoriteRooms, so a change through one name is a change to the other.
     */
    public final ArrayList roomList = allRooms, items = allRooms, filteredItems = favoriteRooms;
    public RoomListAdapter allRoomsAdapter, favoriteRoomsAdapter;

    /** The room being joined (JoinRoomCallback9/8). */
    public String groupId, roomName, roomDisplayName, roomImage;

    /** Pull-to-refresh (CallbackDispatcher 1) reloads the rooms through the service. */
    public final class RoomListLoader {
        public void reload() {
            refreshRooms(null);
        }
    }

    public final RoomListLoader roomListLoader = new RoomListLoader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_acceuil_chat_room);
        // The listener hands the insets back unchanged, so no padding is added here for the
        // edge-to-edge layout.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> insets);
        allRoomsList = findViewById(R.id.allRoomList);
        // roomListView, badgeTarget and swipeRefreshLayout are second names for views already
        // found.
        roomListView = allRoomsList;
        favoriteRoomsList = findViewById(R.id.favRoomList);
        allRoomsSection = findViewById(R.id.allRoomLayout);
        allRoomsTabIcon = findViewById(R.id.allRoomIV);
        favoritesTabIcon = findViewById(R.id.favRoomIV);
        refreshButton = findViewById(R.id.refreshRoom);
        listButton = findViewById(R.id.goToListChat);
        badgeTarget = listButton;
        refreshLayout = findViewById(R.id.refreshLayout);
        swipeRefreshLayout = refreshLayout;

        allRoomsAdapter = new RoomListAdapter(this, allRooms, this, 0);
        favoriteRoomsAdapter = new RoomListAdapter(this, favoriteRooms, this, 1);
        allRoomsList.setAdapter(allRoomsAdapter);
        favoriteRoomsList.setAdapter(favoriteRoomsAdapter);
        allRoomsList.setOnScrollListener(new ChatRoomScrollListener(this));
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 1));

        allRoomsTabIcon.setOnClickListener(new AcceuilClickListener(this, 0));
        findViewById(R.id.createRoom).setOnClickListener(new AcceuilClickListener(this, 1));
        listButton.setOnClickListener(new AcceuilClickListener(this, 2));
        findViewById(R.id.searchRoom).setOnClickListener(new AcceuilClickListener(this, 3));
        refreshButton.setOnClickListener(new AcceuilClickListener(this, 4));
        favoritesTabIcon.setOnClickListener(new AcceuilClickListener(this, 5));

        // The receiver is registered before the bind, so a broadcast the service sends right after
        // it is created already has a listener.
        IntentFilter filter = new IntentFilter("LIST_ROOM");
        filter.addAction("IS_BLOCK");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(receiver, filter);
        registered = true;
        bound = bindService(new Intent(this, AcceuilChatRoomService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        // A snapshot of the shared unread total taken when the screen opens; nothing in this class
        // updates it.
        unreadCount = Utils.totalUnreadMessageCount;
        ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext()))
                .getCountInvit("YOUR_API_SECRET", Utils.getCurrentUser().getUserId()).enqueue(new ApiCallback(this, 0));
        // Shows the rooms already known, on the all-rooms tab.
        new AcceuilClickListener(this, 0).onClick(allRoomsTabIcon);
    }

    /**
     * LIST_ROOM redraws the tab on screen from Utils and ends a refresh; IS_BLOCK (the service's
     * user check) opens BloquageActivity with the days sent.
     */
    public final void handleBroadcastIntent(Intent intent) {
        // A block notice ends the screen. The days are parsed as a decimal and cut to whole days,
        // so "3.9" stores 3, and a missing or non-numeric extra throws. The receiver and service
        // are released before the next screen starts.
        if ("IS_BLOCK".equals(intent.getAction())) {
            Utils.numberDayBlock = (long) Double.parseDouble(intent.getStringExtra("numberDay"));
            cleanUp();
            startActivity(new Intent(getApplicationContext(), BloquageActivity.class));
            finish();
            return;
        }
        // The only other action the filter lets through is LIST_ROOM; it replays the tab click
        // with no view, redrawing the tab on screen.
        new AcceuilClickListener(this, showingFavorites ? 5 : 0).onClick(null);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The buttons are freed here because this reply is what ends a refresh.
        refreshButton.setEnabled(true);
        listButton.setEnabled(true);
    }

    /** Asks the service for the rooms again; the LIST_ROOM reply closes the dialog. */
    public final void refreshRooms(AlertDialog dialog) {
        // Without a bound service no reply will come, so a given dialog is closed and the buttons
        // freed at once; with a null dialog, as from RoomListLoader, nothing happens.
        if (chatRoomService != null) {
            chatRoomService.fetchRooms();
        } else if (dialog != null) {
            dialog.dismiss();
            refreshButton.setEnabled(true);
            listButton.setEnabled(true);
        }
    }

    /** Stops the room broadcasts and unbinds the service before this screen is left. */
    public final void cleanUp() {
        // Each half is guarded by its flag, so back, a block, joining a room and onDestroy may all
        // call cleanUp without a second unregister or unbind.
        if (registered) {
            Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(receiver);
            registered = false;
        }
        if (bound) {
            unbindService(serviceConnection);
            bound = false;
            chatRoomService = null;
        }
    }

    /** Called before the joined room opens. */
    public final void prepareForRoom() {
        cleanUp();
    }

    @Override
    public void onBackPressed() {
        // super is not called: back releases the service and always goes to ChoixChatGame instead
        // of the default back action.
        cleanUp();
        startActivity(new Intent(getApplicationContext(), ChoixChatGame.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // A loading dialog still on screen is closed before the activity goes away.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        cleanUp();
        super.onDestroy();
    }
}
