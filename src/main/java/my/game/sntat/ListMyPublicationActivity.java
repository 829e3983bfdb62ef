/*
 * Shows the current user's own publications in a vertical RecyclerView, filled page by page from
 * JSON responses passed to the static loadPosts. loadPosts appends parsed posts to publications
 * and keeps the response's cursor for the next page. It then copies either the whole list or a
 * window of up to ten items around a given position into displayedPublications, and hands that
 * list to adapter.initPlayers before notifyDataSetChanged. AcceuilService is bound from onStart to
 * onStop, the broadcast receiver is registered from onPostResume to onPause, and the scroll
 * listener is attached only while the activity is started.
 */
package my.game.sntat;

import androidx.constraintlayout.core.state.InsetsListener;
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
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.opentelemetry.api.internal.PublicationIdMatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListMyPublicationActivity extends AppCompatActivity {
    public RecyclerView postsRecycler;
    /**
     * Sentinel for the first page: while it equals "false", loadPosts clears publications before
     * adding, and each non-empty page replaces it with the response's cursor.
     */
    public String cursor = "false";
    /**
     * Every post loaded since the last reset, in arrival order; loadPosts cuts
     * displayedPublications from it.
     */
    public final ArrayList<Publication> publications = new ArrayList<>();
    /**
     * The list given to the adapter's initPlayers: either a full copy of publications or a window
     * cut from it by loadPosts.
     */
    public final ArrayList<Publication> displayedPublications = new ArrayList<>();
    public RecyclePubAccAdapter adapter;
    /**
     * Replaced by a fresh list for each post in loadPosts, so each Publication constructor call
     * receives its own list object.
     */
    public ArrayList<Object> mediaUrls = new ArrayList<>();
    /**
     * Overwritten by each post that carries text, so after a page it holds the text of the last
     * such post.
     */
    public String postText;
    public LinearLayoutManager layoutManager;
    public TextView addNewsButton, addVideoButton, newsTab, trendTab, videoTab;
    public LinearLayout noPublicationLayout;
    public ProgressBar paginationProgress;
    /**
     * Final so the same instance is passed to registerReceiver and unregisterReceiver.
     */
    public final CurrentUserReceiver broadcastReceiver = new CurrentUserReceiver(this, 2);

    public AcceuilService acceuilService;

    /**
     * Parses one page of posts into publications and refreshes the displayed list. A number of 0
     * shows every loaded publication. Any other number is an index into displayedPublications
     * around which a window is rebuilt and scrolled to. It sets view visibility, so it must run on
     * the main thread.
     */
    public static void loadPosts(ListMyPublicationActivity activity, JSONObject response, int number) {
        // A first-page load starts from an empty list; later pages append to it.
        if (activity.cursor.equals("false")) {
            activity.publications.clear();
        }
        try {
            // Any missing required key, here or in a post, throws JSONException, which is caught
            // at the end: posts already added stay, but the rest of the page is skipped and the
            // adapter is not refreshed.
            JSONArray postsArray = response.getJSONArray("posts");
            // An empty page leaves the cursor and the adapter untouched. It shows the
            // no-publication layout only when no publication has been loaded.
            if (postsArray.length() > 0) {
                activity.cursor = response.getString("cursor");
                for (int i = 0; i < postsArray.length(); i++) {
                    // date holds the formatted form and created_at the raw value; both are passed
                    // to Publication.
                    String date = DateFormatter.Companion.formatDate(postsArray.getJSONObject(i).getString("created_at"));
                    String created_at = postsArray.getJSONObject(i).getString("created_at");
                    String post_id = postsArray.getJSONObject(i).getString("_id");
                    String codeParrainage = postsArray.getJSONObject(i).getString("codeparrainage");
                    String image = postsArray.getJSONObject(i).getString("image");
                    // badge is the only optional field and defaults to an empty string; every
                    // other key read below must be present.
                    String badge = "";
                    if (postsArray.getJSONObject(i).has("badge")) {
                        badge = postsArray.getJSONObject(i).getString("badge");
                    }
                    String name = postsArray.getJSONObject(i).getString("name");
                    String type = postsArray.getJSONObject(i).getString("type");
                    String reactCount = postsArray.getJSONObject(i).getString("reactCount");
                    String commentCount = postsArray.getJSONObject(i).getString("commentCount");
                    String trend = postsArray.getJSONObject(i).getString("trend");
                    JSONArray content = postsArray.getJSONObject(i).getJSONArray("content");
                    String reaction = postsArray.getJSONObject(i).getString("reaction");
                    String border = postsArray.getJSONObject(i).getString("border");

                    activity.mediaUrls = new ArrayList<Object>();
                    // Each type reads content[0]. A type matching none of the five branches is
                    // skipped and never added.
                    if (postsArray.getJSONObject(i).getString("type").equals("image")) {
                        // The images value is a string that itself holds a JSON array, so it is
                        // parsed a second time; an array of two URLs adds two entries to
                        // mediaUrls.
                        String imagesUrl = content.getJSONObject(0).getString("images");
                        JSONArray imagesArray = new JSONArray(imagesUrl);
                        for (int u = 0; u < imagesArray.length(); u++) {
                            String imageUrl = imagesArray.getString(u);
                            activity.mediaUrls.addAll(Arrays.asList(imageUrl));
                        }
                        // The post is added only when no stored publication matches the predicate
                        // built from post_id.
                        if (!activity.publications.stream().anyMatch(new PublicationIdMatch(post_id, 17))) {
                            activity.publications.add(new Publication(name, image, "", activity.mediaUrls, commentCount, reactCount, codeParrainage, reaction, post_id, type, badge, trend, date, created_at, border));
                        }
                    } else if (postsArray.getJSONObject(i).getString("type").equals("imageText")) {
                        // For imageText both the text and the images come from the same content[0]
                        // object.
                        String text = content.getJSONObject(0).getString("text");
                        activity.postText = text;
                        String imagesUrl = content.getJSONObject(0).getString("images");
                        JSONArray imagesArray = new JSONArray(imagesUrl);
                        ArrayList<String> images = new ArrayList<>();
                        for (int u = 0; u < imagesArray.length(); u++) {
                            String imageUrl = imagesArray.getString(u);
                            images.add(imageUrl);
                            activity.mediaUrls.addAll(Arrays.asList(imageUrl));
                        }
                        if (!activity.publications.stream().anyMatch(new PublicationIdMatch(post_id, 18))) {
                            activity.publications.add(new Publication(name, image, text, activity.mediaUrls, commentCount, reactCount, codeParrainage, reaction, post_id, type, badge, trend, date, created_at, border));
                        }
                    } else if (postsArray.getJSONObject(i).getString("type").equals("video")) {
                        // A video post carries a single URL, so mediaUrls ends up with exactly one
                        // entry.
                        String video = content.getJSONObject(0).getString("video");
                        String[] nope = {video};
                        activity.mediaUrls.addAll(Arrays.asList(nope));
                        if (!activity.publications.stream().anyMatch(new PublicationIdMatch(post_id, 19))) {
                            activity.publications.add(new Publication(name, image, "", activity.mediaUrls, commentCount, reactCount, codeParrainage, reaction, post_id, type, badge, trend, date, created_at, border));
                        }
                    } else if (postsArray.getJSONObject(i).getString("type").equals("videoText")) {
                        String text = content.getJSONObject(0).getString("text");
                        activity.postText = text;
                        String video = content.getJSONObject(0).getString("video");
                        String[] _video = {video};
                        activity.mediaUrls.addAll(Arrays.asList(_video));
                        if (!activity.publications.stream().anyMatch(new PublicationIdMatch(post_id, 20))) {
                            activity.publications.add(new Publication(name, image, text, activity.mediaUrls, commentCount, reactCount, codeParrainage, reaction, post_id, type, badge, trend, date, created_at, border));
                        }
                    } else if (postsArray.getJSONObject(i).getString("type").equals("text")) {
                        // Text posts add no media, so their Publication receives the empty list
                        // created for this post.
                        String text = content.getJSONObject(0).getString("text");
                        activity.postText = text;
                        if (!activity.publications.stream().anyMatch(new PublicationIdMatch(post_id, 21))) {
                            activity.publications.add(new Publication(name, image, text, activity.mediaUrls, commentCount, reactCount, codeParrainage, reaction, post_id, type, badge, trend, date, created_at, border));
                        }
                    }
                }
            } else {
                if (activity.publications.isEmpty()) {
                    activity.noPublicationLayout.setVisibility(View.VISIBLE);
                }
                activity.paginationProgress.setVisibility(View.GONE);
                return;
            }
            // With number 0 the whole of publications is shown, replacing any earlier window.
            if (number == 0) {
                activity.displayedPublications.clear();
                activity.displayedPublications.addAll(activity.publications);
                activity.adapter.initPlayers(activity.displayedPublications);
                activity.paginationProgress.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
            } else {
                // Scroll target used when the window can't be rebuilt.
                int scrollPosition = 5;
                try {
                    String itemId1;
                    try {
                        itemId1 = activity.displayedPublications.get(number).id;
                    } catch (Exception e) {
                        // position past the end: use the previous item
                        itemId1 = activity.displayedPublications.get(number - 1).id;
                    }
                    // Stays -1 when the anchor's id is not found in publications, and the
                    // displayed list is then left as it was.
                    int startIndex = -1;

                    // displayed items are the same instances as in publications, so ids are compared by reference
                    for (int i = 0; i < activity.publications.size(); i++) {
                        if (activity.publications.get(i).id == itemId1) {
                            startIndex = i;
                            break;
                        }
                    }
                    if (startIndex != -1) {
                        // The window takes up to four items before the anchor and up to six from
                        // it, clamped to the list bounds. With 20 publications, anchor 10 gives
                        // 6..10 and 10..16, ten items and scroll 4; anchor 2 gives 0..2 and 2..8,
                        // scroll 2; anchor 18 gives 14..18 and 18..20, scroll 4.
                        int endIndex = startIndex + 6 > activity.publications.size() ? activity.publications.size() : startIndex + 6;
                        int startIndexMinus4 = startIndex - 4;
                        int startIndexFinal = startIndexMinus4 < 0 ? 0 : startIndexMinus4;
                        // These subLists are views of publications, not of displayedPublications,
                        // so clearing displayedPublications below does not empty them before they
                        // are copied.
                        List<Publication> publicationsHalf1 = activity.publications.subList(startIndexFinal, startIndex);
                        List<Publication> publicationsHalf2 = activity.publications.subList(startIndex, endIndex);

                        activity.displayedPublications.clear();
                        activity.displayedPublications.addAll(publicationsHalf1);
                        activity.displayedPublications.addAll(publicationsHalf2);
                        // The anchor's index inside the new window, so the scroll lands on the
                        // same item.
                        scrollPosition = startIndex - startIndexFinal;
                    }
                } catch (Exception e) {
                    // keep the current list when the position can't be resolved
                }
                // Runs even when the window was not rebuilt, so the adapter is still refreshed
                // with the current list.
                activity.adapter.initPlayers(activity.displayedPublications);
                activity.paginationProgress.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
                activity.postsRecycler.scrollToPosition(scrollPosition);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Failures while pausing are ignored so they don't stop back navigation.
            adapter.pauseAll();
        } catch (Exception exe) {
        }
        Intent i = new Intent(getApplicationContext(), AcceuilActivity.class);
        // Releases the service bound in onStart and the receiver registered in onPostResume.
        releaseResources();
        startActivity(i);
        // Finishing after the start takes this screen off the back stack.
        finish();
    }

    public void releaseResources() {
        // The flag stops a second unbindService, which Android rejects with
        // IllegalArgumentException for a connection that is no longer bound; onStop uses the same
        // guard.
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(broadcastReceiver);
    }

    public void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        // Single selection; the result comes back under request code 2 in onActivityResult.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with a successful result and a non-null Uri is handled.
        if (requestCode == 2 && resultCode == RESULT_OK && data.getData() != null) {
            // The chosen Uri is kept in the static Utils.imageUri before the adapter is asked to
            // show it.
            Utils.imageUri = data.getData();
            if (Utils.imageUri != null) {
                adapter.showSelectedImage();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_my_publication);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsListener(13));

        postsRecycler = findViewById(R.id.mur);
        addNewsButton = findViewById(R.id.addnewsbutton);
        addVideoButton = findViewById(R.id.addvideobutton);
        paginationProgress = findViewById(R.id.paginationProg);
        noPublicationLayout = findViewById(R.id.noPublication);
        newsTab = findViewById(R.id.news);
        trendTab = findViewById(R.id.trend);
        videoTab = findViewById(R.id.video);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        postsRecycler.setLayoutManager(layoutManager);
        // The adapter receives both the displayed list and the full list of loaded publications.
        adapter = new RecyclePubAccAdapter(ListMyPublicationActivity.this, getApplicationContext(), displayedPublications, publications, "mesPublication");
        postsRecycler.setAdapter(adapter);
        adapter.releasePlayers();

        // Each of the five views gets its own listener instance, built with this activity and a
        // distinct integer from 0 to 4.
        addNewsButton.setOnClickListener(new ListMyPublicationClickListener(this, 0));
        addVideoButton.setOnClickListener(new ListMyPublicationClickListener(this, 1));
        newsTab.setOnClickListener(new ListMyPublicationClickListener(this, 2));
        trendTab.setOnClickListener(new ListMyPublicationClickListener(this, 3));
        videoTab.setOnClickListener(new ListMyPublicationClickListener(this, 4));
    }

    @Override
    public void onPause() {
        try {
            // Players are paused whenever the screen is paused; errors from the adapter are
            // ignored.
            adapter.pauseAll();
        } catch (Exception e) {
        }
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        IntentFilter filter = new IntentFilter("MES_PUBLICATIONS");
        // Registered on every resume; it is unregistered in onPause.
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent i = new Intent(ListMyPublicationActivity.this, AcceuilService.class);
        bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
        // Set right after bindService and cleared by whichever of onStop and releaseResources
        // unbinds first.
        serviceBound = true;
        // Added here and removed in onStop, so one registration matches each start.
        postsRecycler.addOnScrollListener(scrollListener);
    }

    @Override
    public void onStop() {
        postsRecycler.removeOnScrollListener(scrollListener);
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
        super.onStop();
    }

    /**
     * True from bindService in onStart until the first unbind.
     */
    private boolean serviceBound;

    public final ActivityServiceConnection serviceConnection = new ActivityServiceConnection(this, 8);

    public final PublicationScrollListener scrollListener = new PublicationScrollListener(this);
}
