/*
 * Vertical video feed. The launching intent may carry one video whose fields become the first
 * VideoItem, and the "fromWhere" extra chooses which list continues after it: profil,
 * mesPublication, actuality, trend or video. Each load method asks the actuality service for the
 * page after the last item and hands the reply to PostsCallback with a code for that source. A
 * CurrentUserReceiver is registered on each resume for "RESULT_CURRENT_USER" broadcasts. The back
 * key stops the players and returns to the screen named by fromWhere, passing the profile extras
 * when that screen is profil.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceActuality;

public class VideoActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ProgressBar paginationProgress;
    public VideoAdapter adapter;
    public Uri videoUri = null;
    public LinearLayoutManager layoutManager;
    public ArrayList<VideoItem> videos = new ArrayList<>();
    /**
     * cursor starts as "false" and is sent unchanged with every load request in this class; the
     * code and profile strings are read from extras in onCreate and passed back when returning to
     * the profile screen.
     */
    public String userFilter, userFilterSpecial, cursor = "false", fromWhere = "", videoCodeParrainage = "", codeParrinage = "", codeParrinageSpecial = "", nameUser = "", badge = "", cadre = "", userImage = "";
    public static final int DEFAULT_VALUE = 0;
    /** Video url and text of the last kept post of a page that PostsCallback loads. */
    public String videoUrl, postText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_video);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        recyclerView = findViewById(R.id.ListVideo);
        paginationProgress = findViewById(R.id.paginationProg);
        layoutManager = new LinearLayoutManager(VideoActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        videos = new ArrayList<>();
        videoCodeParrainage = getIntent().getStringExtra("codeParrinageVideo");
        codeParrinage = getIntent().getExtras().getString("codeParrinage");
        nameUser = getIntent().getExtras().getString("nameUser");
        badge = getIntent().getExtras().getString("badge");
        userImage = getIntent().getExtras().getString("userImage");
        codeParrinageSpecial = getIntent().getExtras().getString("codeParrinageSpecial");
        cadre = getIntent().getStringExtra("cadre");
        // Only a non-null "video" extra adds the first item; its other fields come from extras,
        // and each of them may be null.
        if (getIntent().getStringExtra("video") != null) {
            videoUri = Uri.parse(getIntent().getStringExtra("video"));
        }

        if (videoUri != null) {
            videos.add(
                    new VideoItem(getIntent().getStringExtra("usernameVideo"),
                            getIntent().getStringExtra("userImageVideo"),
                            getIntent().getStringExtra("videoText"),
                            videoUri.toString(),
                            getIntent().getStringExtra("nbrCommentVideo"),
                            getIntent().getStringExtra("nbrLikeVideo"),
                            getIntent().getStringExtra("codeParrinageVideo"),
                            getIntent().getStringExtra("reactionVideo"),
                            getIntent().getStringExtra("id"),
                            getIntent().getStringExtra("badgeVideo"),
                            getIntent().getStringExtra("createdAtVideo"),
                            getIntent().getStringExtra("createdAtVideoTrend"),
                            getIntent().getStringExtra("signal"),
                            getIntent().getStringExtra("cadre")));
        }


        // The load request is queued before the adapter is created below, and a "fromWhere" value
        // outside the five cases loads nothing.
        if (getIntent().hasExtra("fromWhere")) {
            fromWhere = getIntent().getExtras().getString("fromWhere");
            switch (fromWhere) {
                case "profil":
                    // The profile listed is the one in the "codeParrinageVideo" extra, not the
                    // "codeParrinage" extra kept for going back.
                    loadProfil(videoCodeParrainage);
                    break;
                case "mesPublication":
                    loadMesPublication();
                    break;
                case "actuality":
                    loadActuality();
                    break;
                case "trend":
                    loadTrend();
                    break;
                case "video":
                    loadVideo();
                    break;
            }

        }

        adapter = new VideoAdapter(getApplicationContext(), videos,this);
        recyclerView.setAdapter(adapter);
        adapter.releasePlayers();
        // PagerSnapHelper makes a fling stop with one item aligned, so the list moves one video at
        // a time.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new VideoScrollListener3(VideoActivity.this));
    }

    /**
     * Request code compared in onActivityResult when a picked video comes back.
     */
    public static final int PICK_VIDEO_REQUEST = 2;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 2 that carries a Uri is used. The Uri is stored in the
        // shared Utils.imageUri and loaded with Glide into the adapter's imagePreview, and
        // frameContainer is made visible.
        if (requestCode == PICK_VIDEO_REQUEST && resultCode == Activity.RESULT_OK && data.getData() != null) {
            Utils.imageUri = data.getData();
            if (Utils.imageUri != null) {
                Glide.with(adapter.context).load(Utils.imageUri).into(adapter.imagePreview);
                adapter.frameContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Created with the activity and code 20; onPostResume registers it, and each back path that
     * leaves this screen unregisters it.
     */
    public final CurrentUserReceiver resultReceiver = new CurrentUserReceiver(this, 20);

    public final void unregisterResultReceiver() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);
    }

    @Override
    public final void onBackPressed() {
        try {
            // Players are stopped before leaving, and a failure here is ignored so that navigation
            // still happens.
            adapter.stopPlayers();
        } catch (Exception ignored){}

        switch (fromWhere) {
            case "video" -> {
                unregisterResultReceiver();
                startActivity(new Intent(getApplicationContext(), ListVideoActualityActivity.class));
                finish();
            }
            case "profil" -> {
                unregisterResultReceiver();
                // Returning to the profile passes the six extras that onCreate read, unchanged, to
                // ProfilActualityActivity.
                Intent goBackIntent = new Intent(getApplicationContext(), ProfilActualityActivity.class);
                goBackIntent.putExtra("codeParrinage", codeParrinage);
                goBackIntent.putExtra("codeParrinageSpecial", codeParrinageSpecial);
                goBackIntent.putExtra("nameUser", nameUser);
                goBackIntent.putExtra("badge", badge);
                goBackIntent.putExtra("userImage", userImage);
                goBackIntent.putExtra("cadre", cadre);
                startActivity(goBackIntent);
                finish();
            }
            case "actuality" -> {
                unregisterResultReceiver();
                startActivity(new Intent(getApplicationContext(), ListActualityActivity.class));
                finish();
            }
            case "mesPublication" -> {
                unregisterResultReceiver();
                startActivity(new Intent(getApplicationContext(), ListMyPublicationActivity.class));
                finish();
            }
            case "trend" -> {
                unregisterResultReceiver();
                startActivity(new Intent(getApplicationContext(), ListTrendActivity.class));
                finish();
            }
            default -> {
            }
        }

    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Registered on each resume for "RESULT_CURRENT_USER" broadcasts through the
        // LocalBroadcastManager returned by Utils.
        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(resultReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        try {
            // Stopping the players on pause also covers leaving the screen by any route other than
            // the back key.
            adapter.stopPlayers();
        } catch (Exception ignored){}
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1, Utils.permission becomes true only when the first result is granted,
        // and it is never set back to false here.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.permission = true;
            }
        }
    }

    /**
     * All five load methods share this shape. If the current user has no code parrainage yet,
     * Utils.getCurrentUserNotif is called with "getListVideo" and nothing loads; otherwise the
     * page after the last item in videos is requested. They need videos to hold at least one item,
     * which onCreate ensures only when a "video" extra is present. Profile pages go to
     * PostsCallback with code 0.
     */
    public final void loadProfil(String profile) {
        if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getListVideo");
        } else {
            FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
            String currentUserToken = Utils.getCurrentUser().getUserCodeParrainage();
            service.getListVideoProfil(currentUserToken, profile, cursor, videos.get(videos.size() - 1).lastId).enqueue(new PostsCallback(VideoActivity.this, 0));
        }
    }

    public final void loadMesPublication() {
        if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getListVideo");
        } else {
            FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
            String currentUserToken = Utils.getCurrentUser().getUserCodeParrainage();
            // Own-publication pages are handled by PostsCallback with code 3.
            service.getListVideoMesPublication(currentUserToken, cursor, videos.get(videos.size() - 1).lastId).enqueue(new PostsCallback(VideoActivity.this, 3));
        }
    }

    public final void loadActuality() {
        if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getListVideo");
        } else {
            FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
            String currentUserToken = Utils.getCurrentUser().getUserCodeParrainage();
            // Actuality pages are handled by PostsCallback with code 4.
            service.getListVideoActulity(currentUserToken, cursor, videos.get(videos.size() - 1).lastId).enqueue(new PostsCallback(VideoActivity.this, 4));
        }
    }

    public final void loadTrend() {
        if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getListVideo");
        } else {
            FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
            String currentUserToken = Utils.getCurrentUser().getUserCodeParrainage();
            // Trend pages use the last item's createdAtTrend as the paging value instead of
            // lastId, and are handled with code 2.
            service.getListVideoTrend(currentUserToken, cursor, videos.get(videos.size() - 1).createdAtTrend).enqueue(new PostsCallback(VideoActivity.this, 2));
        }
    }

    public final void loadVideo() {
        if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getListVideo");
        } else {
            FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
            String currentUserToken = Utils.getCurrentUser().getUserCodeParrainage();
            // Video-list pages are handled by PostsCallback with code 1.
            service.getListVideoVideo(currentUserToken, cursor, videos.get(videos.size() - 1).lastId).enqueue(new PostsCallback(VideoActivity.this, 1));
        }
    }
}
