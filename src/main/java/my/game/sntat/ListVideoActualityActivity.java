/*
 * Shows the video feed, a vertical RecyclerView filled from JSON pages that keeps only posts of
 * type video or videoText. populateVideos gathers every new post into items, without repeating
 * ids, and then fills adapterItems with all of them or with a window of up to ten around a
 * remembered row. The cursor is "false" until the first non-empty page and then holds the server's
 * next cursor. The receiver for the "VIDEO" action is tied to resume and pause, and the service
 * binding and scroll listener to start and stop. The back action pauses playback, releases both,
 * and returns to AcceuilActivity.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListVideoActualityActivity extends AppCompatActivity {

    public RecyclerView videoList;
    public RecyclePubAccAdapter videoAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Passing this as lastPosition requests a full refresh instead of a window.
     */
    public static final int START_INDEX = 0;
    /**
     * Holds the text of the last parsed videoText post and is overwritten post by post.
     */
    public String videoText;
    /**
     * While it is "false", populateVideos clears items before adding a page. After each non-empty
     * page it holds the server cursor.
     */
    public String cursor = "false";
    /**
     * All video posts gathered across pages, each id at most once.
     */
    public final ArrayList<Publication> items = new ArrayList<>();
    /**
     * The rows the RecyclerView shows, either a copy of items or a window cut from it.
     */
    public final ArrayList<Publication> adapterItems = new ArrayList<>();
    /**
     * Replaced with a new list for each parsed post, so every Publication keeps its own one-URL
     * list.
     */
    public ArrayList<String> videoUrls = new ArrayList<>();
    public ProgressBar progressBar ;
    public LinearLayout emptyView;
    public TextView newsTab;
    public TextView trendTab;
    public TextView editTab;
    /**
     * Registered for the "VIDEO" action in onPostResume and unregistered in onPause and
     * stopListening.
     */
    public final CurrentUserReceiver updateReceiver = new CurrentUserReceiver(this, 5);
    public AcceuilService acceuilService;
    public final ActivityServiceConnection serviceConnection = new ActivityServiceConnection(this, 10);
    /**
     * Attached in onStart and detached in onStop.
     */
    public final VideoScrollListener2 scrollListener = new VideoScrollListener2(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_video_actuality);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        videoList = findViewById(R.id.showVideo);
        progressBar = findViewById(R.id.paginationProg);
        emptyView = findViewById(R.id.noPublication);
        newsTab = findViewById(R.id.news);
        trendTab = findViewById(R.id.trend);
        editTab = findViewById(R.id.edit);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        videoList.setLayoutManager(layoutManager);
        // The adapter receives the window, the full list and the "video" mode string.
        videoAdapter = new RecyclePubAccAdapter(this, getApplicationContext(), adapterItems, items, "video");
        videoList.setAdapter(videoAdapter);
        videoAdapter.releasePlayers();

        // One listener class serves all three tabs, told apart by the index 0, 1 or 2.
        newsTab.setOnClickListener(new TabClickListener2(this, 0));

        trendTab.setOnClickListener(new TabClickListener2(this, 1));

        editTab.setOnClickListener(new TabClickListener2(this, 2));
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Registered on each resume and unregistered on pause.
        IntentFilter intentFilter = new IntentFilter("VIDEO");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(updateReceiver,intentFilter);
    }

    @Override
    public final void onPause() {
        try {
            // Pausing failures are ignored so that unregistering still happens.
            videoAdapter.pauseAll();
        }catch (Exception ignored){}
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(updateReceiver);
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Intent intent = new Intent(this, AcceuilService.class);
        // The binding is released in onStop, and also in stopListening when the back action runs.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        videoList.addOnScrollListener(scrollListener);
    }

    @Override
    public final void onStop() {
        videoList.removeOnScrollListener(scrollListener);
        try {
            // Caught because unbinding an already unbound connection throws
            // IllegalArgumentException, which is the case after stopListening.
            unbindService(serviceConnection);
        } catch (IllegalArgumentException ignored) {}
        super.onStop();
    }

    public final void stopListening() {
        unbindService(serviceConnection);
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(updateReceiver);
    }

    public final void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 2 matches the check in onActivityResult, and the chooser allows a single
        // image.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }

    @Override
    public final void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK && data.getData() != null) {
            // The chosen Uri goes into the static Utils.imageUri before the adapter is asked to
            // show it.
            Utils.imageUri = data.getData();
            if (Utils.imageUri != null) {
                videoAdapter.showSelectedImage();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            videoAdapter.pauseAll();
        }catch (Exception ignored){}
        // Releases the binding and receiver before this activity finishes.
        stopListening();
        startActivity(new Intent(getApplicationContext(),AcceuilActivity.class));
        finish();
    }

    /**
     * lastPosition is START_INDEX for a full refresh, or the old adapter row to keep in view after
     * loading more.
     */
    public static void populateVideos(final ListVideoActualityActivity context, JSONObject object, int lastPosition) {
        // Only the first load empties items; later pages are appended.
        if (context.cursor.equals("false"))
            context.items.clear();
        try {
            JSONArray array = object.getJSONArray("posts");
            if (array.length() > 0) {
                // Saved before the posts are parsed, so it advances even if a post then fails to
                // parse.
                context.cursor = object.getString("cursor");
                // A missing key in any post throws JSONException and stops the loop, but posts
                // added before it stay in items.
                for (int i = 0; i < object.getJSONArray("posts").length(); i++) {
                    String time = array.getJSONObject(i).getString("created_at");
                    time = AppHelpers.formatServerDate(time);
                    String publicationCreatedAt = array.getJSONObject(i).getString("created_at");
                    String idPublication = array.getJSONObject(i).getString("_id");
                    String codeParrainage = array.getJSONObject(i).getString("codeparrainage");
                    String photoProfil = array.getJSONObject(i).getString("image");
                    String accountTag = "";
                    if(array.getJSONObject(i).has("badge"))
                        accountTag = array.getJSONObject(i).getString("badge");
                    String userName = array.getJSONObject(i).getString("name");
                    String type = array.getJSONObject(i).getString("type");
                    String likeCount = array.getJSONObject(i).getString("reactCount");
                    String commentCount = array.getJSONObject(i).getString("commentCount");
                    String trendCount = array.getJSONObject(i).getString("trend");
                    String emo = array.getJSONObject(i).getString("reaction");
                    JSONArray content = array.getJSONObject(i).getJSONArray("content");
                    String activedStory = array.getJSONObject(i).getString("signal");
                    String activationAccount = array.getJSONObject(i).getString("border");
                    context.videoUrls = new ArrayList<>();
                    // Only video and videoText posts are added. Posts of any other type are read
                    // but dropped.
                    if (array.getJSONObject(i).getString("type").equals("video")) {
                        String postVideo = content.getJSONObject(0).getString("video");
                        String[] arr = {postVideo};
                        context.videoUrls.addAll(Arrays.asList(arr));
                        // Skips posts whose id is already in items.
                        if (!context.items.stream().anyMatch(post -> post.id.equals(idPublication))) {
                            context.items.add(new Publication(userName, photoProfil, "", context.videoUrls, commentCount, likeCount, codeParrainage, emo, idPublication, type, accountTag, trendCount, time, publicationCreatedAt, activedStory, activationAccount));
                        }
                    } else if (array.getJSONObject(i).getString("type").equals("videoText")) {
                        // videoText posts carry both the text and the video URL of the first
                        // content entry.
                        context.videoText = content.getJSONObject(0).getString("text");
                        String postVideo = content.getJSONObject(0).getString("video");
                        String[] arr = {postVideo};
                        context.videoUrls.addAll(Arrays.asList(arr));
                        if (!context.items.stream().anyMatch(post -> post.id.equals(idPublication))) {
                            context.items.add(new Publication(userName, photoProfil, context.videoText, context.videoUrls, commentCount, likeCount, codeParrainage, emo, idPublication, type, accountTag, trendCount, time, publicationCreatedAt, activedStory, activationAccount));
                        }
                    }
                }
            } else {
                // An empty posts array shows the empty view and keeps the cursor and the current
                // rows.
                context.progressBar.setVisibility(View.GONE);
                context.emptyView.setVisibility(View.VISIBLE);
                return;
            }
        } catch (JSONException e) {
            // On a parse error the method returns before touching adapterItems.
            e.printStackTrace();
            return;
        }
        if (lastPosition == START_INDEX) {
            try {
                context.adapterItems.clear();
                context.adapterItems.addAll(context.items);
                // If initPlayers throws JSONException, the progress bar stays visible and no
                // refresh is sent.
                context.videoAdapter.initPlayers(context.adapterItems);
                context.progressBar.setVisibility(View.GONE);
                context.videoAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Show a window of posts around the previously visible one
            int scrollTarget = 5;
            try {
                // An index past the end of adapterItems throws here, and the catch retries with
                // lastPosition - 1.
                String lastId = context.adapterItems.get(lastPosition).id;
                int newLastPositionIndex = -1;
                for (int index = 0; index < context.items.size(); index++) {
                    if (context.items.get(index).id == lastId) {
                        newLastPositionIndex = index;
                        break;
                    }
                }
                if (newLastPositionIndex != -1) {
                    // The window runs from four rows before the match to five after it, clamped to
                    // items. Example: a match at index 2 with 20 items gives rows 0 to 7 and a
                    // scroll target of 2.
                    int sublistStart = Math.max(0, newLastPositionIndex - 4);
                    int sublistEndLimit = context.items.size();
                    int sublistEnd = Math.min(sublistEndLimit, newLastPositionIndex + 6);
                    List<Publication> previousItemsSublist = context.items.subList(sublistStart, newLastPositionIndex);
                    List<Publication> nextItemsSublist = context.items.subList(newLastPositionIndex, sublistEnd);
                    context.adapterItems.clear();
                    context.adapterItems.addAll(previousItemsSublist);
                    context.adapterItems.addAll(nextItemsSublist);
                    // If no match is found, adapterItems stays as it was and the scroll target
                    // remains 5.
                    scrollTarget = newLastPositionIndex - sublistStart;
                }
            } catch (Exception e) {
                try {
                    // Fallback anchored on the previous row. A failure here is swallowed and the
                    // old window is kept.
                    String lastId = context.adapterItems.get(lastPosition - 1).id;
                    int newLastPositionIndex = -1;
                    for (int index = 0; index < context.items.size(); index++) {
                        if (context.items.get(index).id == lastId) {
                            newLastPositionIndex = index;
                            break;
                        }
                    }
                    if (newLastPositionIndex != -1) {
                        int sublistStart = Math.max(0, newLastPositionIndex - 4);
                        int sublistEndLimit = context.items.size();
                        int sublistEnd = Math.min(sublistEndLimit, newLastPositionIndex + 6);
                        List<Publication> previousItemsSublist = context.items.subList(sublistStart, newLastPositionIndex);
                        List<Publication> nextItemsSublist = context.items.subList(newLastPositionIndex, sublistEnd);
                        context.adapterItems.clear();
                        context.adapterItems.addAll(previousItemsSublist);
                        context.adapterItems.addAll(nextItemsSublist);
                        scrollTarget = newLastPositionIndex - sublistStart;
                    }
                } catch (Exception exc) {
                }
            }
            try {
                // Refreshes the players and the list from whatever adapterItems now holds.
                context.videoAdapter.initPlayers(context.adapterItems);
                context.progressBar.setVisibility(View.GONE);
                context.videoAdapter.notifyDataSetChanged();
                // The scroll target is the remembered post's position in the window.
                context.videoList.scrollToPosition(scrollTarget);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
