/*
 * Shows the trend feed, a vertical RecyclerView of Publication rows built from JSON pages of
 * posts. populateTrends parses each page into items, the growing list without duplicate ids. It
 * then copies into adapterItems either all of items or a window of up to ten posts around a
 * remembered position, and the adapter shows adapterItems. The cursor field links pages: "false"
 * marks a first load, which clears items, and each non-empty page stores the server's next cursor.
 * The broadcast receiver is paired with resume and pause, and the service binding and scroll
 * listener with start and stop. The back action releases both before opening AcceuilActivity.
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

public class ListTrendActivity extends AppCompatActivity {

    public RecyclerView trendList;
    public RecyclePubAccAdapter trendAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Passing this as lastPosition to populateTrends asks for the whole item list to be shown,
     * with no window.
     */
    public static final int START_INDEX = 0;
    /**
     * Overwritten by every parsed post that carries text, so after a page it holds the text of the
     * last such post.
     */
    public String description;
    /**
     * The string "false" means no page has been loaded yet. populateTrends clears items only while
     * it has this value and replaces it with the server cursor after each non-empty page.
     */
    public String cursor = "false";
    /**
     * Every post parsed so far across pages, with no id repeated. The adapter gets this list as
     * well as adapterItems.
     */
    public final ArrayList<Publication> items = new ArrayList<>();
    /**
     * The rows the RecyclerView actually shows: a copy of items on a first load, or a window cut
     * from items on later loads.
     */
    public final ArrayList<Publication> adapterItems = new ArrayList<>();
    /**
     * Replaced with a new list for every parsed post, so each Publication keeps its own URL list
     * instead of sharing one.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ProgressBar progressBar ;
    public LinearLayout emptyView;
    public TextView newsTab;
    public TextView videoTab;
    public TextView editTab;
    /**
     * Listens on the local broadcast manager for the "TREND" action, registered in onPostResume.
     */
    public final CurrentUserReceiver updateReceiver = new CurrentUserReceiver(this, 4);
    public AcceuilService acceuilService;
    public final ActivityServiceConnection serviceConnection = new ActivityServiceConnection(this, 9);
    /**
     * Added to trendList in onStart and removed in onStop, so only one copy is attached at a time.
     */
    public final RoomListScrollListener scrollListener = new RoomListScrollListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_trend);
        // Pads the root layout by the system bar insets, because EdgeToEdge lets content draw
        // under those bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        trendList = findViewById(R.id.showAllTrend);
        progressBar = findViewById(R.id.paginationProg);
        emptyView = findViewById(R.id.noPublication);
        newsTab = findViewById(R.id.news);
        videoTab = findViewById(R.id.video);
        editTab = findViewById(R.id.edit);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        trendList.setLayoutManager(layoutManager);
        // The adapter receives both the shown window and the full list, together with the "trend"
        // mode string.
        trendAdapter = new RecyclePubAccAdapter(this, getApplicationContext(), adapterItems, items, "trend");
        trendList.setAdapter(trendAdapter);
        // Called while both lists are still empty, before any page has been parsed.
        trendAdapter.releasePlayers();

        // The three tabs share one listener class and are told apart by the index 0, 1 or 2.
        newsTab.setOnClickListener(new TrendTabClickListener(this, 0));

        videoTab.setOnClickListener(new TrendTabClickListener(this, 1));

        editTab.setOnClickListener(new TrendTabClickListener(this, 2));

    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Registered on every resume. The matching unregister is in onPause and stopListening.
        IntentFilter intentFilter =new IntentFilter("TREND");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(updateReceiver,intentFilter);
    }

    @Override
    public final void onPause() {
        try {
            // Any exception from pausing playback is swallowed so that the receiver is still
            // unregistered and super.onPause still runs.
            trendAdapter.pauseAll();
        }catch (Exception e){}
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(updateReceiver);
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Intent intent = new Intent(this, AcceuilService.class);
        // The binding is released in onStop, and also in stopListening, which the back action
        // calls.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Added on every start and removed in onStop.
        trendList.addOnScrollListener(scrollListener);
    }

    @Override
    public final void onStop() {
        // Removed before unbinding, which mirrors the order used in onStart.
        trendList.removeOnScrollListener(scrollListener);
        try {
            // unbindService throws IllegalArgumentException when the connection is no longer
            // bound, for example after stopListening has already run during the back action.
            unbindService(serviceConnection);
        } catch (IllegalArgumentException ignored) {}
        super.onStop();
    }

    public final void stopListening() {
        // This unbind has no catch. The later unbind in onStop is guarded and absorbs the second
        // call.
        unbindService(serviceConnection);
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(updateReceiver);
    }

    public final void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 2 is the value onActivityResult checks for. EXTRA_ALLOW_MULTIPLE set to
        // false keeps the chooser to one image.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }

    @Override
    public final void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Uri is taken only when the picker request finished with RESULT_OK and returned data.
        if (requestCode == 2 && resultCode == RESULT_OK && data.getData() != null) {
            // Stored in a static field on Utils, where the adapter's showSelectedImage can read
            // it.
            Utils.imageUri = data.getData();
            if (Utils.imageUri != null) {
                trendAdapter.showSelectedImage();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            trendAdapter.pauseAll();
        }catch (Exception ignored){}
        // Unbinds and unregisters here because finish follows right away.
        stopListening();
        startActivity(new Intent(getApplicationContext(),AcceuilActivity.class));
        finish();
    }

    /**
     * Called with the activity and one page of JSON. lastPosition is START_INDEX for a full
     * refresh, or the adapter position to keep in view after paging.
     */
    public static void populateTrends(final ListTrendActivity context, JSONObject object, int lastPosition) {
        // Only a first load, with cursor still "false", starts items from empty; later pages
        // append to it.
        if (context.cursor.equals("false"))
            context.items.clear();
        try {
            JSONArray array = object.getJSONArray("posts");
            if (array.length() > 0) {
                // Stored before parsing the posts, so the cursor advances even if a later post
                // fails to parse.
                context.cursor = object.getString("cursor");
                // Each post needs every key read below except "badge". A missing key throws
                // JSONException and ends the loop, but posts already added stay in items.
                for (int i = 0; i < object.getJSONArray("posts").length(); i++) {
                    String time = array.getJSONObject(i).getString("created_at");
                    // The formatted value is kept for display, and the raw created_at is kept
                    // separately as publicationCreatedAt.
                    time = AppHelpers.formatServerDate(time);
                    String idDeletePublication = array.getJSONObject(i).getString("deleteTrend");
                    String publicationCreatedAt = array.getJSONObject(i).getString("created_at");
                    String idPublication = array.getJSONObject(i).getString("_id");
                    String codeParrainage = array.getJSONObject(i).getString("codeparrainage");
                    String photoProfil = array.getJSONObject(i).getString("image");
                    // badge is optional and defaults to the empty string.
                    String accountTag = "";
                    if(array.getJSONObject(i).has("badge"))
                        accountTag = array.getJSONObject(i).getString("badge");
                    String userName = array.getJSONObject(i).getString("name");
                    String type = array.getJSONObject(i).getString("type");
                    String likeCount = array.getJSONObject(i).getString("reactCount");
                    String commentCount = array.getJSONObject(i).getString("commentCount");
                    String trendCount = array.getJSONObject(i).getString("trend");
                    JSONArray content = array.getJSONObject(i).getJSONArray("content");
                    String emo = array.getJSONObject(i).getString("reaction");
                    String activedStory = array.getJSONObject(i).getString("signal");
                    String activationAccount = array.getJSONObject(i).getString("border");
                    context.imageUrls = new ArrayList<>();
                    if (array.getJSONObject(i).getString("type").equals("image")) {
                        // For image posts the "images" field of the first content entry is itself
                        // a JSON array encoded as a string, so it is parsed a second time.
                        String postImage = content.getJSONObject(0).getString("images");
                        JSONArray arrayImage = new JSONArray(postImage);
                        for (int ii = 0; ii < arrayImage.length(); ii++) {
                            String[] arr = {arrayImage.getString(ii)};
                            context.imageUrls.addAll(Arrays.asList(arr));
                        }
                        // A post whose id is already in items is skipped, so a page that repeats
                        // earlier posts adds nothing new.
                        if (!context.items.stream().anyMatch(post -> post.id.equals(idPublication))) {
                            context.items.add(new Publication(userName, photoProfil, "", context.imageUrls, commentCount, likeCount, codeParrainage, "news", emo, idPublication, type, accountTag, trendCount, time, publicationCreatedAt, idDeletePublication, activedStory, activationAccount));
                        }
                    } else if (array.getJSONObject(i).getString("type").equals("imageText")) {
                        // imageText posts store both the text and the image URLs of the first
                        // content entry.
                        context.description = content.getJSONObject(0).getString("text");
                        String postImage = content.getJSONObject(0).getString("images");
                        JSONArray arrayImage = new JSONArray(postImage);
                        ArrayList<String> imageUrls = new ArrayList<>();
                        for (int ii = 0; ii < arrayImage.length(); ii++) {
                            String[] arr = {arrayImage.getString(ii)};
                            imageUrls.addAll(Arrays.asList(arr));
                            context.imageUrls.addAll(Arrays.asList(arr));
                        }
                        if (!context.items.stream().anyMatch(post -> post.id.equals(idPublication))) {
                            context.items.add(new Publication(userName, photoProfil, context.description, context.imageUrls, commentCount, likeCount, codeParrainage, "news", emo, idPublication, type, accountTag, trendCount, time, publicationCreatedAt, idDeletePublication, activedStory, activationAccount));
                        }
                    } else if (array.getJSONObject(i).getString("type").equals("video")) {
                        // Video posts put their single video URL into the same URL list that image
                        // posts use.
                        String postVideo = content.getJSONObject(0).getString("video");
                        String[] arr = {postVideo};
                        context.imageUrls.addAll(Arrays.asList(arr));
                        if (!context.items.stream().anyMatch(post -> post.id.equals(idPublication))) {
                            context.items.add(new Publication(userName, photoProfil, "", context.imageUrls, commentCount, likeCount, codeParrainage, "news", emo, idPublication, type, accountTag, trendCount, time, publicationCreatedAt, idDeletePublication, activedStory, activationAccount));
                        }
                    } else if (array.getJSONObject(i).getString("type").equals("videoText")) {
                        context.description = content.getJSONObject(0).getString("text");
                        String postVideo = content.getJSONObject(0).getString("video");
                        String[] arr = {postVideo};
                        context.imageUrls.addAll(Arrays.asList(arr));
                        if (!context.items.stream().anyMatch(post -> post.id.equals(idPublication))) {
                            context.items.add(new Publication(userName, photoProfil, context.description, context.imageUrls, commentCount, likeCount, codeParrainage, "news", emo, idPublication, type, accountTag, trendCount, time, publicationCreatedAt, idDeletePublication, activedStory, activationAccount));
                        }
                    } else if (array.getJSONObject(i).getString("type").equals("text")) {
                        // Text posts pass "trend" where every other type passes "news". A type not
                        // matched by any branch adds nothing.
                        context.description = content.getJSONObject(0).getString("text");
                        if (!context.items.stream().anyMatch(post -> post.id.equals(idPublication))) {
                            context.items.add(new Publication(userName, photoProfil, context.description, context.imageUrls, commentCount, likeCount, codeParrainage, "trend", emo, idPublication, type, accountTag, trendCount, time, publicationCreatedAt, idDeletePublication, activedStory, activationAccount));
                        }
                    }
                }
            } else {
                // Reached when the page's posts array is empty, on a first or a later page. The
                // empty view is shown, and the cursor and adapterItems are left as they were.
                context.progressBar.setVisibility(View.GONE);
                context.emptyView.setVisibility(View.VISIBLE);
                return;
            }
        } catch (JSONException e) {
            // A parse failure returns before adapterItems is refreshed, so the screen keeps its
            // previous rows.
            e.printStackTrace();
            return;
        }
        // Full refresh: adapterItems becomes a copy of all of items.
        if (lastPosition == START_INDEX) {
            try {
                context.adapterItems.clear();
                context.adapterItems.addAll(context.items);
                // initPlayers can throw JSONException. When it does, the progress bar stays
                // visible and the adapter is not notified.
                context.trendAdapter.initPlayers(context.adapterItems);
                context.progressBar.setVisibility(View.GONE);
                context.trendAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Show a window of posts around the previously visible one
            int scrollPosition = 5;
            try {
                // Looks up the id of the post at lastPosition in the old window. If lastPosition
                // is past the end, the exception sends control to the fallback that uses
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
                    // The window keeps four posts before the remembered one and five from it
                    // onward, clamped to items. Example: found at index 10 in 12 items gives start
                    // 6, end min(12, 16) = 12, so six rows and a scroll position of 4.
                    int sublistStart = Math.max(0, newLastPositionIndex - 4);
                    int sublistEndLimit = context.items.size();
                    int sublistEnd = Math.min(sublistEndLimit, newLastPositionIndex + 6);
                    // subList returns views of items, and addAll copies them into adapterItems
                    // after the clear.
                    List<Publication> previousItemsSublist = context.items.subList(sublistStart, newLastPositionIndex);
                    List<Publication> nextItemsSublist = context.items.subList(newLastPositionIndex, sublistEnd);
                    context.adapterItems.clear();
                    context.adapterItems.addAll(previousItemsSublist);
                    context.adapterItems.addAll(nextItemsSublist);
                    // The remembered post's offset within the new window. If the id is not found,
                    // adapterItems is left unchanged and the scroll target stays 5.
                    scrollPosition = newLastPositionIndex - sublistStart;
                }
            } catch (Exception e) {
                try {
                    // Same windowing, anchored on the row before lastPosition. A second failure is
                    // ignored and the old window is kept.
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
                        scrollPosition = newLastPositionIndex - sublistStart;
                    }
                } catch (Exception exc) {
                }
            }
            try {
                // Runs after either windowing path succeeds or is skipped, so the adapter is
                // always refreshed from the current adapterItems.
                context.trendAdapter.initPlayers(context.adapterItems);
                context.progressBar.setVisibility(View.GONE);
                context.trendAdapter.notifyDataSetChanged();
                // After windowing, the list scrolls to the remembered post's position.
                context.trendList.scrollToPosition(scrollPosition);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
