/*
 * Shows who viewed a story: a horizontal strip of the stories passed in the intent, and under it a
 * vertical list of viewers. The stories arrive as a JSON string extra, and the one named by
 * storyToDisplayFirst is flagged as selected. notifyAdaptaterForUserStoryViews then requests that
 * story's viewers for the current user, and the response goes to ApiResponseCallback. Closing or
 * going back opens AcceuilActivity.
 */
package my.game.sntat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceActuality;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListViewsActivity extends AppCompatActivity {

    public StoryViewsAdapter2 storyViewsAdapter;
    public StoryViewsAdapter userViewsAdapter;
    /**
     * Story entries for the horizontal strip, each carrying a "true" or "false" selected flag.
     */
    public final ArrayList<ReactionItem> storyItems = new ArrayList<>();
    /**
     * Viewer rows for the vertical list.
     */
    public final ArrayList<ViewerItem> userItems = new ArrayList<>();
    public TextView viewsNumber;
    public RecyclerView storyViewsList;
    public RecyclerView userViewsList;
    public ImageView closeButton;
    public static final int START_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_views);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        viewsNumber = findViewById(R.id.viewsNumber);
        storyViewsList = findViewById(R.id.listImageStoryViews);
        userViewsList = findViewById(R.id.listUserStoryViews);
        closeButton = findViewById(R.id.closePage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        storyViewsList.setLayoutManager(layoutManager);
        storyViewsAdapter = new StoryViewsAdapter2(this, getApplicationContext(), storyItems);
        storyViewsList.setAdapter(storyViewsAdapter);

        LinearLayoutManager userLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        userViewsList.setLayoutManager(userLayoutManager);
        userViewsAdapter = new StoryViewsAdapter(getApplicationContext(), userItems);
        userViewsList.setAdapter(userViewsAdapter);

        // The extra is a JSON array of objects with the keys id, url, text, color and typeStory.
        String receiveArray = getIntent().getStringExtra("jsonArray");
        String storyToDisplayFirst = getIntent().getStringExtra("storyToDisplayFirst");

        try {
            // A JSONException stops parsing, keeps the stories already added, and still lets the
            // viewer request below run.
            JSONArray newArray = new JSONArray(receiveArray);
            for (int i = 0; i < newArray.length(); i++) {
                JSONObject item = newArray.getJSONObject(i);
                String idPost = item.getString("id");
                String imageData = item.getString("url");
                String description = item.getString("text");
                String backStory = item.getString("color");
                String typePublication = item.getString("typeStory");

                // The story opened first is marked as selected
                if (storyToDisplayFirst.equals(idPost)) {
                    // The selected flag is passed as the string "true" or "false", not as a
                    // boolean.
                    storyItems.add(new ReactionItem(idPost, imageData, "true", description, backStory, typePublication));
                } else {
                    storyItems.add(new ReactionItem(idPost, imageData, "false", description, backStory, typePublication));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Loads the viewers of the story opened first.
        notifyAdaptaterForUserStoryViews(storyToDisplayFirst);
        closeButton.setOnClickListener(new BackToMainClickListener(this, 8));

    }

    /**
     * Sends the current user's code and the given story id, and the callback receives the same id
     * along with this activity.
     */
    public final void notifyAdaptaterForUserStoryViews(String idPostView) {
        ((FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext()))
                .displayListUserViews(Utils.getCurrentUser().getUserCodeParrainage(), idPostView)
                .enqueue(new ApiResponseCallback(9, this, idPostView));
    }

    @Override
    public final void onBackPressed() {
        //noinspection deprecation
        startActivity(new Intent(getApplicationContext(),AcceuilActivity.class));
        // Finishes after starting AcceuilActivity, so going back does not return to this screen.
        finish();
    }


}
