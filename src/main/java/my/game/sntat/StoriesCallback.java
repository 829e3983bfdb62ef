/*
 * Retrofit callback for OtherUserStoryActivity whose kind chooses between two replies. Kind 0 only
 * resets the activity's viewsJson to an empty array on success. Any other kind turns a page of
 * users' stories into one StoryGroup per user, each holding its own list of StoryItem objects,
 * appends them to activity.stories, saves the page cursor in Utils.cursorStory and refreshes
 * storyAdapter once. Both branches act only on a 2xx reply whose status is "success" and whose
 * message is empty. A non-empty message is toasted, and a non-2xx error body goes to
 * CommonHelpers.showReplyError.
 */
package my.game.sntat;

import android.content.Context;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StoriesCallback implements Callback {
    public final int kind;
    public final OtherUserStoryActivity activity;

    public StoriesCallback(  OtherUserStoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch(this.kind) {
            case 0 -> {
                 OtherUserStoryActivity activity = this.activity;

                                if (response.isSuccessful()) {
                                    // A 2xx reply whose status is anything but "success" falls
                                    // through with no toast and no state change.
                                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                                        // An empty message marks success; this branch does not
                                        // read the data map.
                                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {

                                            (activity).viewsJson = new JSONArray();

                                        } else {
                                            Context applicationContext = activity.getApplicationContext();
                                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), applicationContext, Toast.LENGTH_LONG);
                                        }
                                    }
                                } else {
                                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                                 }


            }
            default -> {
                 OtherUserStoryActivity activity = this.activity;
                                if (response.isSuccessful()) {
                                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {

                                            // The cursor is cast straight to String, so a missing
                                            // key stores null.
                                            Utils.cursorStory = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursor");

                                            // Each entry is one user's map with a "stories" list.
                                            // activity.stories is only appended to, so each page
                                            // adds to the groups already held.
                                            List<?> usersStories = (List) ((ResponseApiRetrofit) response.body()).getData().get("usersStories");

                                            for( int i = 0; i < usersStories.size(); ++i) {
                                                (activity).storyItems = new ArrayList();
                                                // storyItems was replaced with a new list just
                                                // above, at the start of each user. Each StoryGroup
                                                // therefore keeps its own list; reusing one list
                                                // would make every group show the same items.
                                                Map<String,Object> usersStoriesItem = (Map)usersStories.get(i);
                                                // These locals keep the values of the story
                                                // processed last in the inner loop and feed the
                                                // group header below. They start empty again for
                                                // every user.
                                                String mID = "";
                                                String s1 = "";
                                                String s2 = "";
                                                String url1 = "";
                                                String f = "";
                                                String mDateFormat = "";
                                                String border = "";
                                                // Couleur et image de fond conservées d'une story à la suivante
                                                String background = "";
                                                // frame is assigned only in the video and videoText
                                                // branches. A later image, imageText or text item of
                                                // the same user reuses the frame of the video
                                                // handled before it, or "" if there was none.
                                                String frame = "";
                                                List<?> aBoolean = (List) usersStoriesItem.get("stories");
                                                // Walks the user's stories from last to first. With
                                                // 3 stories it visits 2, 1, 0, so storyItems ends up
                                                // in reverse order and the header fields end with
                                                // the values of stories[0].
                                                for( int j = aBoolean.size()-1; j > -1; --j) {
                                                    Map<String,Object> aBoolean2 = (Map)aBoolean.get(j);
                                                    // Fresh formatters are made for each story, so no
                                                    // SimpleDateFormat instance is shared between calls.
                                                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.getDefault());
                                                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());

                                                    Date date = null;
                                                    try {
                                                        // Remplacer 'Z' par '+0000' pour que le format soit correct
                                                        String dateStr = ((String) aBoolean2.get("created_at")).replace("Z", "+0000").replaceAll("(\\.\\d{3})\\d+", "$1");
                                                        // Before parsing, the regex keeps only three
                                                        // fraction digits: ".123456Z" becomes ".123456+0000"
                                                        // and then ".123+0000". Without that, the
                                                        // millisecond field would be read as 123456 ms.
                                                        date = inputFormat.parse(dateStr);
                                                    }
                                                    catch (ParseException e) {
                                                    }
                                                    // A ParseException leaves date null and gives an
                                                    // empty date string. A missing created_at instead
                                                    // throws NullPointerException on replace, which that
                                                    // catch does not cover.
                                                    mDateFormat = date != null ? outputFormat.format(date) : "";

                                                    String v = (String) aBoolean2.get("_id");
                                                    mID = v;

                                                    // codeparrainage, image, badge, name and border only
                                                    // feed the group header, so only the last processed
                                                    // story's values survive the loop.
                                                    String type = (String) aBoolean2.get("codeparrainage");
                                                    s1 = type;
                                                    String ne = (String) aBoolean2.get("image");
                                                    s2 = ne;

                                                    String code = (String) aBoolean2.get("badge");
                                                    url1 = code;
                                                    String name = (String) aBoolean2.get("name");
                                                    f = name;
                                                    String va = (String) aBoolean2.get("border");
                                                    border = va;

                                                    String s = (String) aBoolean2.get("type");
                                                    // Only the first content entry is read; an empty
                                                    // content list throws IndexOutOfBoundsException.
                                                    Map<String,Object> contentArray = (Map) ((List) aBoolean2.get("content")).get(0);

                                                    // A type matching none of the five branches adds no
                                                    // item, yet its id, header fields and date have
                                                    // already been taken above.
                                                    if (aBoolean2.get("type").equals("video")){
                                                        frame = (String) contentArray.get("frame");
                                                        String url = (String) contentArray.get("video");
                                                        // Plain video has no text, size or position.
                                                        // background passes through whatever an earlier
                                                        // videoText, imageText or text item of this user
                                                        // set.
                                                        activity.storyItems.add(new StoryItem(mID, url,null, s, frame, background, null, null, mDateFormat));

                                                    } else if (aBoolean2.get("type").equals("videoText")) {
                                                        frame = (String) contentArray.get("frame");
                                                        background = (String) contentArray.get("color");
                                                        String size = (String) contentArray.get("size");
                                                        String url = (String) contentArray.get("video");
                                                        String text = (String) contentArray.get("text");
                                                        String position = (String) contentArray.get("position");
                                                        activity.storyItems.add(new StoryItem(mID, url,text, s, frame, background, size, position, mDateFormat));

                                                    } else if (aBoolean2.get("type").equals("imageText")) {
                                                        background = (String) contentArray.get("color");
                                                        String size = (String) contentArray.get("size");
                                                        String url = (String) contentArray.get("image");
                                                        String text = (String) contentArray.get("text");
                                                        String position = (String) contentArray.get("position");
                                                        activity.storyItems.add(new StoryItem(mID, url,text, s,frame, background,size,position, mDateFormat));

                                                    } else if (aBoolean2.get("type").equals("image")) {
                                                        String url = (String) contentArray.get("image");
                                                        activity.storyItems.add(new StoryItem(mID, url,null, s,frame, background,null,null, mDateFormat));

                                                    } else if (aBoolean2.get("type").equals("text")) {

                                                        String size = (String) contentArray.get("size");
                                                        // Text stories read their background from
                                                        // "backgroundColor" rather than "color" and carry no
                                                        // url.
                                                        background = (String) contentArray.get("backgroundColor");
                                                        String text = (String) contentArray.get("text");
                                                        String position = (String) contentArray.get("position");
                                                        activity.storyItems.add(new StoryItem(mID, null,text, s,frame, background,size,position, mDateFormat));
                                                    }
                                                }

                                                // The group id and date come from the last processed
                                                // story, stories[0]. A user with an empty stories
                                                // list still gets a group with empty strings and an
                                                // empty item list.
                                                activity.stories.add(new StoryGroup(mID, s1, s2, url1, mDateFormat, activity.storyItems,f, border));

                                            }
                                            (activity).storyAdapter.notifyDataSetChanged();
                                        } else {
                                            Context applicationContext = activity.getApplicationContext();
                                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), applicationContext, Toast.LENGTH_LONG);
                                        }
                                    }
                                } else {
                                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                                }

            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }
}
