/*
 * Shows a user ranking for a chat room: views for one top-week user and a RecyclerView backed by
 * topUsers. onCreate binds the views, opens the local database's admin-room DAO and prepares
 * image-loading options. It then hands the room extras to TopTenAdapter and sends one checkTopList
 * request, whose reply goes to TopUsersCallback built with this activity. Back navigation rebuilds
 * a RoomChattingActivity intent from the same extras.
 */
package my.game.sntat;

import androidx.constraintlayout.core.state.InsetsListener;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.ScreenButtonClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import imageload.RequestOptions;
import my.game.sntat.DAO.AdminRoomDao;
import my.game.sntat.Model.FileUploadServiceChatRoom;

public class ListTopUsersActivity extends AppCompatActivity {
    public static final int defaultFlag = 0;
    public TextView topWeekName, topWeekCode, topCount;
    public ImageView infoButton, topWeekBadge, frameImage;
    public ShapeableImageView topWeekImage;
    public RelativeLayout topWeekLayout;
    public RecyclerView topTenList;
    public TopTenAdapter adapter;
    /**
     * Starts empty and is passed to TopTenAdapter in onCreate.
     */
    public final ArrayList<Object> topUsers = new ArrayList<>();
    public RequestOptions requestOptions;

    public AlertDialog loadingDialog;

    public AppDatabase database;
    public AdminRoomDao adminRoomDao;
    public String roomName, roomNameName, roomUserId, roomImage, isMuted, isMeMuted;
    /** Referral code of the user last picked from the list (set by TopUsersCallback). */
    public String thisDateGmt;

    @Override
    public void onBackPressed() {
        // Every extra is copied back with getString, so a missing key passes null instead of
        // failing; only the extras Bundle itself must exist.
        Intent resultIntent = new Intent(getApplicationContext(), RoomChattingActivity.class);
        resultIntent.putExtra("thisDateGmt", getIntent().getExtras().getString("thisDateGmt"));
        resultIntent.putExtra("isMuted", getIntent().getExtras().getString("isMuted"));
        resultIntent.putExtra("isMeMuted", getIntent().getExtras().getString("isMeMuted"));
        resultIntent.putExtra("roomName", getIntent().getExtras().getString("roomName"));
        resultIntent.putExtra("roomNameName", getIntent().getExtras().getString("roomNameName"));
        resultIntent.putExtra("roomUserId", getIntent().getExtras().getString("roomUserId"));
        resultIntent.putExtra("roomImage", getIntent().getExtras().getString("roomImage"));
        resultIntent.putExtra("roomBackground", getIntent().getExtras().getString("roomBackground"));
        // NEW_TASK with CLEAR_TASK clears the current task, so the chat room becomes the root
        // activity.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(resultIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_top_users);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsListener(15));

        topWeekName = findViewById(R.id.nameTopWeek);
        topWeekCode = findViewById(R.id.codeParrainageTopWeek);
        topWeekBadge = findViewById(R.id.badgeTopWeek);
        topWeekImage = findViewById(R.id.imageTopWeek);
        topWeekLayout = findViewById(R.id.layoutTopWeek);
        topTenList = findViewById(R.id.listTopTenRecycleView);
        infoButton = findViewById(R.id.infoUser);
        topCount = findViewById(R.id.topCount);
        frameImage = findViewById(R.id.cadreuserimage);

        database = AppDatabase.getInstance(getApplicationContext());
        adminRoomDao = database.adminRoomDao();

        requestOptions = new RequestOptions();
        // Glide's RESOURCE strategy caches the decoded, transformed image on disk instead of the
        // original data.
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);

        // The room extras are read once here and handed to the adapter; later changes to the
        // intent do not reach it.
        adapter = new TopTenAdapter(ListTopUsersActivity.this, this, topUsers,
                getIntent().getExtras().getString("thisDateGmt"),
                getIntent().getExtras().getString("roomName"),
                getIntent().getExtras().getString("roomUserId"),
                getIntent().getExtras().getString("roomImage"),
                getIntent().getExtras().getString("roomBackground"));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        topTenList.setLayoutManager(layoutManager);
        topTenList.setAdapter(adapter);

        FileUploadServiceChatRoom fileUploadServiceChatRoom = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
        // One request per creation of the screen; its reply is handled by TopUsersCallback with
        // this activity.
        fileUploadServiceChatRoom.checkTopList("fdgftfh").enqueue(new TopUsersCallback(this, 0));

        // The info button uses a listener built with this activity and a fixed integer.
        infoButton.setOnClickListener(new ScreenButtonClickListener(ListTopUsersActivity.this, 16));
    }
}
