/*
 * Shows a vertical feed of publications parsed from JSON responses. Every parsed post is kept in
 * posts, and the part the adapter shows is kept in displayedPosts. populatePosts turns each
 * response's posts array into Publication objects and skips ids already present. It then shows
 * either all posts or a window of up to ten posts around a reference position, scrolling to that
 * post. The cursor field carries state across calls: while it holds "false" a response replaces
 * posts, and after that responses are appended. onStart binds AcceuilService and adds the scroll
 * listener, onStop undoes both, and the "ACTUALITY" receiver is registered in onPostResume and
 * removed in onPause.
 */
package my.game.sntat;

import androidx.constraintlayout.core.state.InsetsListener;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.Methods;

public class ListActualityActivity extends AppCompatActivity {

    public RecyclePubAccAdapter adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView newsList;
    /**
     * cursor starts as the text "false", which populatePosts treats as a first page and answers by
     * clearing posts. Once a non-empty response arrives, cursor holds that response's cursor
     * string. currentText holds the text of the last text-bearing post parsed.
     */
    public String cursor = "false", currentText;
    /**
     * Both lists are final because the adapter is given these same instances in onCreate, and
     * populatePosts refills them in place rather than replacing them.
     */
    public final ArrayList<Publication> posts = new ArrayList<>(), displayedPosts = new ArrayList<>();
    public static final int NO_REQUEST = 0;
    /**
     * Replaced by a new list for each parsed post, so one post's media are never appended to the
     * previous post's list; text posts end up with an empty list.
     */
    public ArrayList images  = new ArrayList();
    public LinearLayout emptyView;
    public TextView trendText, videoText, editText;
    public AcceuilService acceuilService;
    
    public final ActivityServiceConnection serviceConnection = new ActivityServiceConnection(this, 6);
    public final ActualityScrollListener scrollListener = new ActualityScrollListener(this);
    
    /**
     * selectedPosition 0 means show every post; any other value is an index into the current
     * displayedPosts that picks the post to centre on. An empty posts array shows emptyView and
     * returns before the adapter is touched. A JSONException also returns early and keeps whatever
     * posts were added before the error.
     */
    public static void populatePosts(ListActualityActivity activity, JSONObject responseObj, int selectedPosition) {
        // Only the first page, marked by the "false" cursor, discards earlier posts; later pages
        // append.
        if(activity.cursor.equals("false")) activity.posts.clear();        
        try {
            JSONArray responsePost = responseObj.getJSONArray("posts");
            if (responsePost.length() > 0) {
                // The cursor advances only when the page has posts, so an empty page keeps the
                // previous cursor.
                activity.cursor = responseObj.getString("cursor");
                for (int i = 0; i < responseObj.getJSONArray("posts").length(); i++) {
                    String dateee = responsePost.getJSONObject(i).getString("created_at");
                    // date is the formatted display value, while ddd keeps the raw created_at
                    // string; both are passed to the Publication.
                    String date = Methods.formatIsoDate(dateee);
                    String ddd = responsePost.getJSONObject(i).getString("created_at");
                    String id = responsePost.getJSONObject(i).getString("_id");
                    String codeParrainage = responsePost.getJSONObject(i).getString("codeparrainage");
                    String image = responsePost.getJSONObject(i).getString("image");
                    String badge = responsePost.getJSONObject(i).getString("badge");
                    String nomprenom = responsePost.getJSONObject(i).getString("name");
                    String type = responsePost.getJSONObject(i).getString("type");
                    String favoris = responsePost.getJSONObject(i).getString("reactCount");
                    String comment = responsePost.getJSONObject(i).getString("commentCount");
                    String trend = responsePost.getJSONObject(i).getString("trend");
                    String reaction = responsePost.getJSONObject(i).getString("reaction");
                    JSONArray jSONArrayContent = responsePost.getJSONObject(i).getJSONArray("content");
                    String signal = responsePost.getJSONObject(i).getString("signal");
                    String border = responsePost.getJSONObject(i).getString("border");
                    activity.images = new ArrayList();

                    // Posts are built by type. image and video get empty text; imageText,
                    // videoText and text get content[0].text. Any other type adds no post.
                    if (responsePost.getJSONObject(i).getString("type").equals("image")) {
                        // content[0].images is read as a string holding a JSON array, so it is
                        // parsed a second time to reach each entry.
                        String images = jSONArrayContent.getJSONObject(0).getString("images");
                        JSONArray jsonArray = new JSONArray(images);
                        for (int img = 0; img < jsonArray.length(); img++) {
                            activity.images.addAll(Arrays.asList(jsonArray.getString(img)));
                        }
                        // The anyMatch check keeps ids unique in posts, so a page that overlaps an
                        // earlier one adds only the posts not yet seen.
                        if(!activity.posts.stream().anyMatch(p -> id.equals(p.id))) activity.posts.add(new Publication(nomprenom, image,  "",  activity.images, comment, favoris, codeParrainage, reaction, id, type, badge, trend, date, ddd, signal, border));
                    } else if (responsePost.getJSONObject(i).getString("type").equals("imageText")) {
                        activity.currentText = jSONArrayContent.getJSONObject(0).getString("text");
                        String images = jSONArrayContent.getJSONObject(0).getString("images");
                        JSONArray jsonArray = new JSONArray(images);
                        ArrayList listImage = new ArrayList();
                        for (int img = 0; img < jsonArray.length(); img++) {
                            listImage.add((String) jsonArray.getString(img));
                            activity.images.addAll(Arrays.asList(jsonArray.getString(img)));
                        }
                        if(!activity.posts.stream().anyMatch(p -> id.equals(p.id))) activity.posts.add(new Publication(nomprenom, image,  activity.currentText,  activity.images, comment, favoris, codeParrainage, reaction, id, type, badge, trend, date, ddd, signal, border));
                    } else if (responsePost.getJSONObject(i).getString("type").equals("video")) {
                        // For video posts the single content[0].video string becomes the only
                        // entry of the media list.
                        activity.images.addAll(Arrays.asList(jSONArrayContent.getJSONObject(0).getString("video")));
                        if(!activity.posts.stream().anyMatch(p -> id.equals(p.id))) activity.posts.add(new Publication(nomprenom, image,  "",  activity.images, comment, favoris, codeParrainage, reaction, id, type, badge, trend, date, ddd, signal, border));
                    } else if (responsePost.getJSONObject(i).getString("type").equals("videoText")) {
                        activity.currentText = jSONArrayContent.getJSONObject(0).getString("text");
                        activity.images.addAll(Arrays.asList(jSONArrayContent.getJSONObject(0).getString("video")));
                        if(!activity.posts.stream().anyMatch(p -> id.equals(p.id))) activity.posts.add(new Publication(nomprenom, image,  activity.currentText,  activity.images, comment, favoris, codeParrainage, reaction, id, type, badge, trend, date, ddd, signal, border));
                    } else if (responsePost.getJSONObject(i).getString("type").equals("text")) {
                        // Text posts are given the freshly created, still empty media list.
                        activity.currentText = jSONArrayContent.getJSONObject(0).getString("text");
                        if(!activity.posts.stream().anyMatch(p -> id.equals(p.id))) activity.posts.add(new Publication(nomprenom, image,  activity.currentText,  activity.images, comment, favoris, codeParrainage, reaction, id, type, badge, trend, date, ddd, signal, border));
                    }
                }
            } else {
                // Nothing in this method hides emptyView again once it is shown.
                activity.emptyView.setVisibility(View.VISIBLE);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Mise à jour de displayedPosts
        ArrayList<Publication> newDisplayedPosts = activity.displayedPosts;
        // scrollTo stays -1 unless a reference post is found, and then no scroll is made.
        int scrollTo = -1;
        if (selectedPosition == 0) {
            // newDisplayedPosts is the same object as displayedPosts, so clearing it empties the
            // list the adapter already holds.
            newDisplayedPosts.clear();
            newDisplayedPosts.addAll(activity.posts);
        } else {
            // Without a reference element, the displayed list is left as it is
            search:
            {
                String elementAt;
                try{
                    // If selectedPosition is past the end of the list, the entry just before it is
                    // used. For example, selectedPosition 5 on a 5-item list uses index 4.
                    elementAt = newDisplayedPosts.get(selectedPosition).id;
                }catch (Exception e){
                    try{
                        elementAt = newDisplayedPosts.get(selectedPosition -1).id;
                    }catch (Exception e2){
                        break search;
                    }
                }
                try{
                    int element = -1;
                    // Linear search for the reference post's index in posts; element stays -1 when
                    // nothing matches, and displayedPosts is then left untouched.
                    for (int i =0; i < activity.posts.size(); i++){
                        if(activity.posts.get(i).id == elementAt ){
                            element = i ;
                            break;
                        }
                    }
                    if (element != -1) {
                        // The window runs from up to four posts before the reference to up to five
                        // after it. Example: element 10 in 30 posts gives start 6, end 16, ten
                        // items and scrollTo 4. Element 2 gives start 0, end 8 and scrollTo 2.
                        int start = Math.max(0, element - 4);
                        int end = Math.min(activity.posts.size(), element + 6);
                        scrollTo = element - start;

                        // befor and after are views of posts split at the reference post; added
                        // back to back they give exactly posts from start up to end.
                        List<Publication> befor = activity.posts.subList(start, element);
                        List<Publication> after = activity.posts.subList(element, end);

                        // Mettre à jour newDisplayedPosts
                        newDisplayedPosts.clear();
                        newDisplayedPosts.addAll(befor);
                        newDisplayedPosts.addAll(after);
                    }
                }catch (Exception e1) {}
            }
        }

        // Mise à jour de l'adaptateur et du RecyclerView
        activity.adapter.setPublications(newDisplayedPosts);
        // A full data-set change is signalled because the displayed list may have been replaced
        // entirely rather than appended to.
        activity.adapter.notifyDataSetChanged();
        if (scrollTo >= 0) {
            // The reference element sits at index scrollTo of the displayed list.
            activity.newsList.scrollToPosition(scrollTo);
        }
    }


    /**
     * Called from onBackPressed and onStop. serviceBound guards unbindService, so each bind from
     * onStart is undone at most once.
     */
    public final void releaseConnections() {
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
        Utils.getLocalBroadcastManager(this.getApplicationContext()).unregisterReceiver(receiver);
    }

    /**
     * Request code 2 ties the chooser's result to onActivityResult; only one image can be picked.
     */
    public final void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }

    @Override
    //Reception des images de la gallerie
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == 2 && resultCode == RESULT_OK && data.getData() != null) {

            // The picked URI is stored in the static Utils.imageUri before the adapter is asked to
            // show the selected image.
            Utils.imageUri=data.getData();
            if(Utils.imageUri!=null) {
                adapter.showSelectedImage();
            }
        }
    }

    public final com.bumptech.glide.manager.ScreenEventReceiver receiver = new com.bumptech.glide.manager.ScreenEventReceiver(this, 26);

    /**
     * True from the bindService call in onStart until releaseConnections unbinds.
     */
    private boolean serviceBound;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_actuality);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsListener(3));
        newsList = findViewById(R.id.ShowAllNews);
        trendText = findViewById(R.id.trend);
        videoText = findViewById(R.id.video);
        editText = findViewById(R.id.edit);
        emptyView  = findViewById(R.id.noPublication);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        newsList.setLayoutManager(layoutManager);
        // The adapter receives both displayedPosts and the full posts list; populatePosts mutates
        // these same instances.
        adapter = new RecyclePubAccAdapter(this, getApplicationContext(), displayedPosts, posts, "actuality");
        newsList.setAdapter(adapter);
        adapter.releasePlayers();
        // The three views share one listener class, each instance told apart by the index 0, 1 or
        // 2.
        trendText.setOnClickListener(new ListActualityClickListener(this, 0));
        videoText.setOnClickListener(new ListActualityClickListener(this, 1));
        editText.setOnClickListener(new ListActualityClickListener(this, 2));

    }

    @Override
    public final void onBackPressed() {
        // Players are stopped, connections released, and the home activity started.
        try{
            // Failures in pauseAll are swallowed so the release and navigation that follow still
            // run.
            adapter.pauseAll();
        }catch(Exception ex){}
        releaseConnections();
        // Back explicitly starts AcceuilActivity and finishes this activity.
        startActivity(new Intent(this.getApplicationContext(), AcceuilActivity.class));
        ListActualityActivity.this.finish();
    }

    @Override
    public final void onPause() {
        try{
            adapter.pauseAll();
        }catch(Exception ex){}
        // Pairs with the registration in onPostResume, so "ACTUALITY" broadcasts reach the
        // receiver only while the activity is resumed.
        Utils.getLocalBroadcastManager(this.getApplicationContext()).unregisterReceiver(receiver);
        super.onPause();
    }
    
    @Override
    public final void onPostResume() {
        super.onPostResume();
        IntentFilter filter = new IntentFilter("ACTUALITY");
        Utils.getLocalBroadcastManager(this.getApplicationContext())
            .registerReceiver(receiver, filter);
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        // BIND_AUTO_CREATE creates AcceuilService if it is not running. serviceBound is set right
        // after the call, so releaseConnections knows to unbind.
        bindService(new Intent(this, AcceuilService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;
        // The scroll listener is attached only between onStart and onStop.
        newsList.addOnScrollListener(scrollListener);
    }

    @Override
    public final void onStop() {
        newsList.removeOnScrollListener(scrollListener);
        releaseConnections();
        super.onStop();
    }

    
}
