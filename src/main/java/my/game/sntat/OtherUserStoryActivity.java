/*
 * Shows a horizontal, snapping list of story groups copied from Utils.story, and moves between
 * groups through swipes, buttons and an auto-advance task held by StoryAdapter. Views seen are
 * collected in viewsJson, which the adapter shares, and sendStoryViews posts them to the server
 * whenever the screen exits to AcceuilActivity. Going past the last group fetches more stories at
 * the Utils.cursorStory paging cursor, unless that cursor reads "fin", in which case the screen
 * closes. Lifecycle callbacks pause and resume the adapter's current player or timer. A local
 * broadcast receiver stays registered from onPostResume until exit or destruction.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import my.game.sntat.Model.FileUploadServiceActuality;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherUserStoryActivity extends AppCompatActivity implements SwipeDetector$SwipeListener {

    /**
     * Start position used when the launching intent has no "position" extra.
     */
    public static final int DEFAULT_INDEX = 0;
    public RecyclerView storyList;
    public StoryAdapter storyAdapter;
    public ArrayList storyItems = new ArrayList<>();
    /**
     * Handed to StoryAdapter in onCreate as its data.
     */
    public ArrayList stories = new ArrayList<>();
    public EditText messageInput;
    public ImageView sendMessageButton,
            likeBlueIcon,
            eyeCryIcon,
            heartSmileIcon,
            eyeSmileIcon,
            andrySmileIcon,
            deleteStoryButton,
            nextStoryButton,
            previousStoryButton;
    public LinearLayout likeLayout,
            sendMessageLayout,
            viewCountLayout;
    public TextView viewCountText;
    /**
     * Read from the launching intent; onCreate compares it with "myStory" to choose the controls
     * shown.
     */
    public String fromStory;

    /**
     * Set only in onStop, so onStart restarts playback or the timer after a real stop and not on
     * the first start after onCreate.
     */
    public boolean wasStopped = false;
    public SwipeGestureListener swipeDetector;

    /**
     * Registered in onPostResume. Unregistered in exitToHome and onDestroy.
     */
    public final CurrentUserReceiver resultReceiver = new CurrentUserReceiver(this, 6);

    /**
     * Shared with StoryAdapter, which receives this same instance in onCreate. sendStoryViews
     * reads each entry as a story "id" plus an array of user ids.
     */
    public JSONArray viewsJson = new JSONArray();



    /**
     * Fetches the next page of stories from Utils.cursorStory. If any of the four user fields the
     * request needs is null, it asks Utils.getCurrentUserNotif to fetch the user under the tag
     * "getListStory" and sends nothing now.
     */
    public final void loadStories() {
        if (Utils.getCurrentUser().getUserCodeParrainage()==null ||Utils.getCurrentUser().getBadge()==null ||Utils.getCurrentUser().getUserImage()==null || Utils.getCurrentUser().getUserNom() ==null){
            Utils.getCurrentUserNotif(getApplicationContext(), "getListStory");
        }else{
            FileUploadServiceActuality uploadService = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());

            // StoriesCallback handles the reply, in a different mode from the one sendStoryViews
            // uses.
            uploadService.getListStory(Utils.cursorStory, Utils.getCurrentUser().getUserCodeParrainage(),Utils.getCurrentUser().getUserImage(), Utils.getCurrentUser().getBadge(), Utils.getCurrentUser().getUserNom())
                    .enqueue(new StoriesCallback(this, 1));
        }
    }


    /**
     * Posts the collected views first, then releases the player and timer, clears Glide's memory
     * cache, unregisters the receiver, resets the shared story state in Utils and opens
     * AcceuilActivity. Because Utils.story and Utils.myStory are emptied here, they must be
     * refilled before the viewer opens again.
     */
    public final void exitToHome() {
        sendStoryViews();
        // Stop and release the current player and cancel the auto-advance timer
        StoryViewHolder2 holder = StoryAdapter.lastViewHolder;
        // lastViewHolder is static and may be null. Any exception is ignored so that the exit
        // still goes ahead.
        try {
            PlayerView playerView = holder.videoView;
            if (playerView.getPlayer() != null) {
                // The listener is removed first, so the adapter gets no more player events while
                // the player is stopped and released.
                playerView.getPlayer().removeListener(storyAdapter.playerListener);
                playerView.getPlayer().stop();
                playerView.getPlayer().release();
            }
            Handler handler = storyAdapter.handler;
            if (handler != null) {
                // Cancels any pending auto-advance so it cannot fire after the activity has
                // finished.
                handler.removeCallbacks(storyAdapter.advanceTask);
            }
        } catch (Exception ignored) {

        }
        Glide.get(this).clearMemory();
        Utils
                .getLocalBroadcastManager(getApplicationContext())
                .unregisterReceiver(resultReceiver);
        Intent intentToHome = new Intent(getApplicationContext(), AcceuilActivity.class);
        // Resets the item index inside a group for the next viewer session.
        Utils.currentPosition = 0;
        Utils.story.clear();
        Utils.myStory.clear();
        startActivity(intentToHome);
        finish();
    }

    /**
     * Moves from group positionG to the next one. On the last group it either fetches more stories
     * and stays put, or exits when the cursor is "fin". Example: with 3 groups, positionG 2
     * triggers the load or the exit, and positionG 1 scrolls to 2.
     */
    public final void advanceStory(int positionG) {
        // Each group starts again at its first item.
        Utils.currentPosition = 0;
        // Vérifiez si c'est la dernière story
        if (positionG == storyAdapter.getItemCount() - 1) {
            if(!Utils.cursorStory.equals("fin")){

                loadStories();

                return;
            }else{
                exitToHome();
                return;
            }
        }
        // Faites défiler automatiquement jusqu'à la story suivante
        storyList.scrollToPosition(positionG + 1);

        // Rebinds all holders after the jump.
        storyAdapter.notifyDataSetChanged();
    }



    /**
     * Turns viewsJson into StoryViews objects and posts them together with the current user's
     * code. An entry whose JSON cannot be read is skipped, and the rest of the batch is still
     * sent. An empty viewsJson still sends a request, with an empty list.
     */
    public final void sendStoryViews() {

        ArrayList<StoryViews> storyViews = new ArrayList<>();
        for (int i = 0; i < viewsJson.length(); i++) {
            try {
                JSONObject storyJson = viewsJson.getJSONObject(i);
                ArrayList<String> userIds = new ArrayList<>();
                // Copies each id in order. A missing or malformed array throws and the catch below
                // drops the whole entry.
                for (int j = 0; j < storyJson.getJSONArray("GVXJHEBVJFRR").length(); j++) {
                    userIds.add(storyJson.getJSONArray("GVXJHEBVJFRR").getString(j));
                }
                storyViews.add(new StoryViews(storyJson.getString("id"), userIds));
            } catch (JSONException ignored) {

            }
        }


        FileUploadServiceActuality uploadService = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());


        uploadService.sendVueStory(new StoryRequestBody(Utils.getCurrentUser().getUserCodeParrainage(), storyViews)).enqueue(new StoriesCallback(this, 0));
    }


    /**
     * Stops playback and the timer, then hands over to exitToHome, which also releases the player
     * and closes the screen. super is not called, so the default back behaviour does not run.
     */
    @Override
    public final void onBackPressed() {
        Utils.currentPosition = 0;
        StoryViewHolder2 holder = StoryAdapter.lastViewHolder;
        // Each step has its own try, so a missing holder does not stop the timer from being
        // cancelled.
        try {
            if (holder.videoView.getPlayer() != null) {
                holder.videoView.getPlayer().stop();
            }
        } catch (Exception ignored) {

        }
        try {
            storyAdapter.handler.removeCallbacks(storyAdapter.advanceTask);
        } catch (Exception ignored) {

        }
        exitToHome();
    }
    /**
     * Binds the views, builds the pager over Utils.story, jumps to the "position" extra, attaches
     * the listeners and picks owner or viewer controls.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_other_user_story);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        storyList = findViewById(R.id.listStory);
        messageInput = findViewById(R.id.messageToSend);
        sendMessageButton = findViewById(R.id.sendMessage);
        eyeCryIcon = findViewById(R.id.eyecry);
        andrySmileIcon = findViewById(R.id.andrysmile);
        eyeSmileIcon = findViewById(R.id.eyesmile);
        heartSmileIcon = findViewById(R.id.heartsmile);
        likeBlueIcon = findViewById(R.id.likeblue);
        likeLayout = findViewById(R.id.like);
        sendMessageLayout = findViewById(R.id.sendmessagelayout);
        viewCountLayout = findViewById(R.id.nbrVue);
        viewCountText = findViewById(R.id.tV_nbrVue);
        deleteStoryButton = findViewById(R.id.deleteStory);
        nextStoryButton = findViewById(R.id.nextStory);
        previousStoryButton = findViewById(R.id.previousStory);



        // With reverseLayout on, index 0 sits at the end side. That is why onSwipeLeft moves to a
        // lower index.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true); // Reverse layout
        storyList.setLayoutManager(layoutManager);

        stories = new ArrayList<>();
        // The list is copied, so clearing Utils.story in exitToHome does not empty the list the
        // adapter is showing.
        stories.addAll(Utils.story);
        storyAdapter = new StoryAdapter(getApplicationContext(),stories, this,viewsJson, storyList);
        storyList.setAdapter(storyAdapter);
        storyAdapter.getItemCount();

        fromStory = getIntent().getStringExtra("fromStory").toString();


        int position = getIntent().getIntExtra("position", DEFAULT_INDEX);
        // Opens on the group the caller chose, or on the first group when the extra is absent.
        storyList.scrollToPosition(getIntent().getIntExtra("position",DEFAULT_INDEX));



        // Ajouter le Snap Helper pour défilement horizontal centré
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Snapping makes each fling settle on a single group.
        snapHelper.attachToRecyclerView(storyList);
        swipeDetector = new SwipeGestureListener(this, this);

        storyList.setOnTouchListener(new OtherUserStoryTouchListener(this));

        wasStopped = false;
        // All these buttons share StoryClickListener and are told apart only by the integer passed
        // with each one.
        likeBlueIcon.setOnClickListener(new StoryClickListener(this, 4));
        andrySmileIcon .setOnClickListener(new StoryClickListener(this, 5));
        eyeCryIcon.setOnClickListener(new StoryClickListener(this, 6));
        heartSmileIcon.setOnClickListener(new StoryClickListener(this, 7));
        eyeSmileIcon.setOnClickListener(new StoryClickListener(this, 8));
        messageInput.addTextChangedListener(new SearchTextWatcher(this, 6));
        sendMessageButton.setOnClickListener(new StoryClickListener(this, 9));
        viewCountLayout.setOnClickListener(new StoryClickListener(this, 0));
        deleteStoryButton.setOnClickListener(new StoryClickListener(this, 1));
        nextStoryButton.setOnClickListener(new StoryClickListener(this, 2));
        previousStoryButton.setOnClickListener(new StoryClickListener(this, 3));

        // Owner mode shows the view count and the delete button and hides reactions. Any other
        // fromStory value gives the opposite.
        if (fromStory.equals("myStory")){
            viewCountLayout.setVisibility(RecyclerView.VISIBLE);
            likeLayout.setVisibility(RecyclerView.GONE);
            deleteStoryButton.setVisibility(RecyclerView.VISIBLE);
        }else{
            viewCountLayout.setVisibility(RecyclerView.GONE);
            deleteStoryButton.setVisibility(RecyclerView.GONE);
            likeLayout.setVisibility(RecyclerView.VISIBLE);
        }

    }

    /**
     * The receiver is unregistered before it is registered, so repeated resumes never leave it
     * registered twice.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();



        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");


        Utils
                .getLocalBroadcastManager(getApplicationContext())
                .unregisterReceiver(resultReceiver);
        Utils
                .getLocalBroadcastManager(getApplicationContext())
                .registerReceiver(resultReceiver, intentFilter);


    }


    /**
     * Unregisters again in case the activity is destroyed without going through exitToHome.
     */
    @Override
    public final void onDestroy() {
        Utils
                .getLocalBroadcastManager(getApplicationContext())
                .unregisterReceiver(resultReceiver);
        super.onDestroy();
    }


    /**
     * After a stop, restarts what onStop paused. An item that is neither "video" nor "videoText"
     * gets its auto-advance rescheduled; a video item gets the player listener added back and
     * playback resumed.
     */
    @Override
    public final void onStart() {
        super.onStart();



        if (wasStopped) {
            // Resume the timer for pictures or the player for videos
            StoryViewHolder2 holder = StoryAdapter.lastViewHolder;
            List groups = storyAdapter.stories;
            try {
                // The current item is group storyAdapter.currentIndex, item Utils.currentPosition.
                // An index out of range ends in the catch, and nothing resumes.
                if (!((StoryItem) ((StoryGroup) groups.get(storyAdapter.currentIndex)).items.get(Utils.currentPosition)).type.equals("video")
                        && !((StoryItem) ((StoryGroup) groups.get(storyAdapter.currentIndex)).items.get(Utils.currentPosition)).type.equals("videoText")) {
                    Handler handler = storyAdapter.handler;
                    if (handler != null) {
                        // Schedules a fresh 15-second delay, so the item gets its full time again
                        // rather than the time it had left.
                        handler.postDelayed(storyAdapter.advanceTask, 15000L);
                    }
                } else {
                    PlayerView playerView = holder.videoView;
                    if (playerView.getPlayer() != null) {
                        playerView.getPlayer().addListener(storyAdapter.playerListener);
                        playerView.getPlayer().play();
                    }
                }
            } catch (Exception ignored) {

            }

        }

    }


    /**
     * Pauses rather than releases, so onStart can resume the same player.
     */
    @Override
    public final void onStop() {

        // Pause the player and cancel the auto-advance timer
        StoryViewHolder2 holder = StoryAdapter.lastViewHolder;
        try {
            PlayerView playerView = holder.videoView;
            if (playerView.getPlayer() != null) {
                playerView.getPlayer().removeListener(storyAdapter.playerListener);
                playerView.getPlayer().pause();
            }
            Handler handler = storyAdapter.handler;
            if (handler != null) {
                handler.removeCallbacks(storyAdapter.advanceTask);
            }
        } catch (Exception ignored) {

        }
        // Set even if pausing failed, so onStart still tries to resume.
        wasStopped = true;
        super.onStop();
    }


    @Override
    public final void onSwipeLeft() {
        // Logique pour swipe left (page précédente)
        storyAdapter.flushPendingTexts();
        int currentIndex = storyAdapter.currentIndex;
        // At index 0 there is no earlier group, so the viewer exits through the adapter's activity
        // reference.
        if (currentIndex > 0) {
            Utils.currentPosition = 0;
            storyAdapter.recyclerView.scrollToPosition(currentIndex - 1);
            storyAdapter.notifyDataSetChanged();
        }else{
            storyAdapter.activity.exitToHome();
        }
    }
    @Override
    public final void onSwipeRight() {
        // Logique pour swipe right (page suivante)
        storyAdapter.flushPendingTexts();
        int currentIndex = storyAdapter.currentIndex;
        // Past the last group the rule matches advanceStory: fetch more while the cursor is not
        // "fin", otherwise exit. Example: with 4 groups, index 3 loads or exits and index 2 moves
        // to 3.
        if (currentIndex < storyAdapter.stories.size() - 1) {
            Utils.currentPosition = 0;
            storyAdapter.recyclerView.scrollToPosition(currentIndex + 1);
            storyAdapter.notifyDataSetChanged();
        }else{
            OtherUserStoryActivity activity = storyAdapter.activity;
            if (!Utils.cursorStory.equals("fin")) {
                activity.loadStories();
            } else {
                activity.exitToHome();
            }
        }
    }


}
