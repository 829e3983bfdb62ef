/*
 * Lists the demandes for the room named in the launch intent and sends an open-game request with
 * the selected users. onCreate reads roomName from the extras, attaches RouletteAdapter to the
 * demandes list and calls fetchDemandes, and it sets the start button's listener last. openGame
 * copies selectedUsersJson into a plain list for GameRoomPayload. Both network calls need
 * getUserCodeParrainage() and fall back to Utils.getCurrentUserNotif when it is null. Back returns
 * to RoomChattingActivity with the room extras this screen was launched with.
 */
package my.game.sntat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceChatRoom;

import org.json.JSONArray;
import org.json.JSONException;

public class ListDemandeRouletteRoomActivity extends AppCompatActivity {
    /**
     * Final, so the adapter built in onCreate always refers to this instance.
     */
    public final ArrayList demandes = new ArrayList<>();
    public TextView startGameButton;
    public String roomName;


    public RecyclerView demandeRecyclerView;
    public RouletteAdapter demandeAdapter;
    /**
     * Selection state for the start button; of these three, openGame reads only selectedUsersJson.
     */
    public ArrayList selectedUsers = new ArrayList();
    public JSONArray selectedUsersJson = new JSONArray();
    public int selectedCount = 0;

    public ListDemandeRouletteRoomActivity() {
        // The receiver is created but neither kept nor registered
        new CurrentUserReceiver(this, 0);
    }

    /**
     * roomName must already be set, which holds here because only onCreate calls this, after
     * reading the extras. The reply goes to RoomGamesCallback with 1.
     */
    public final void fetchDemandes() {
        if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getListDemande");
        } else {
            FileUploadServiceChatRoom apiService = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
            retrofit2.Call<ResponseApiRetrofit> call = apiService.getListDemande(Utils.getCurrentUser().getUserCodeParrainage(), roomName);
            call.enqueue(new RoomGamesCallback(this, 1));
        }


    }

    public final void openGame() {


        if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "requetteOpenGame");

        } else {
            // An entry whose read throws JSONException is skipped, so data can hold fewer items
            // than selectedUsersJson. An empty selection still sends a request with an empty list.
            ArrayList data = new ArrayList();
            for (int i = 0; i < selectedUsersJson.length(); i++) {
                try {
                    data.add(selectedUsersJson.getString(i));
                } catch (JSONException ignored) {
                }
            }
            FileUploadServiceChatRoom apiService = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
            String ucp = Utils.getCurrentUser().getUserCodeParrainage();
            // The payload combines the code, the room name and the copied users; the reply goes to
            // RoomGamesCallback with 0.
            GameRoomPayload gameRequest = new GameRoomPayload(ucp, roomName, data);
            retrofit2.Call<ResponseApiRetrofit> call = apiService.requetteOpenGame(gameRequest);
            call.enqueue(new RoomGamesCallback(this, 0));
        }


    }

    /**
     * Needs launch extras, since getExtras() is dereferenced. Each of the eight room values is
     * copied as a String, and a missing one is put as null.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), RoomChattingActivity.class);
        intent.putExtra("thisDateGmt", getIntent().getExtras().getString("thisDateGmt"));
        intent.putExtra("isMuted", getIntent().getExtras().getString("isMuted"));
        intent.putExtra("isMeMuted", getIntent().getExtras().getString("isMeMuted"));
        intent.putExtra("roomName", getIntent().getExtras().getString("roomName"));
        intent.putExtra("roomNameName", getIntent().getExtras().getString("roomNameName"));
        intent.putExtra("roomUserId", getIntent().getExtras().getString("roomUserId"));
        intent.putExtra("roomImage", getIntent().getExtras().getString("roomImage"));
        intent.putExtra("roomBackground", getIntent().getExtras().getString("roomBackground"));
        // NEW_TASK plus CLEAR_TASK replaces the whole task with the room screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_demande_roulette_room);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        demandeRecyclerView = findViewById(R.id.recyclerListDemande);
        startGameButton = findViewById(R.id.startGame);
        // Read before fetchDemandes, which sends it with the request. Launch extras must be
        // present.
        roomName = getIntent().getExtras().getString("roomName");
        LinearLayoutManager lv = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        demandeRecyclerView.setLayoutManager(lv);
        // The adapter gets the application context, not the activity.
        demandeAdapter = new RouletteAdapter(getApplicationContext(), demandes);
        demandeRecyclerView.setAdapter(demandeAdapter);
        this.fetchDemandes();


        startGameButton.setOnClickListener(new com.facebook.internal.ScreenButtonClickListener(this, 15));
    }

}
