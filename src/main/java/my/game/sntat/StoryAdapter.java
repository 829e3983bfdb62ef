/*
 * Binds story groups as pages of a RecyclerView, each showing the item at the shared
 * Utils.currentPosition index: a header (name, avatar, badge, frame, time), one progress bar per
 * item, and a body chosen by item type, which is overlay text, colored text, an image or ExoPlayer
 * video. Videos hand advancing to a PlayerStateListener, while other types post a StoryAdvanceTask
 * on the handler; each bind first stops the previous player and cancels the pending task. Texts
 * sent against another user's story collect in pendingTexts and are merged into storyJson under
 * the current item's id by addPendingText or flushPendingTexts.
 */
package my.game.sntat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.StoryAdvanceTask;

public final class StoryAdapter extends RecyclerView.Adapter {

    /**
     * Indexed by adapter position; together, currentIndex and Utils.currentPosition pick the
     * StoryItem that the text methods and the bind code read.
     */
    public final List<StoryGroup> stories;
    public final Context context;
    /**
     * Held by reference and changed in place; the merge methods add entries that pair an id with a
     * JSONArray of texts under one fixed key.
     */
    public final JSONArray storyJson;
    public final OtherUserStoryActivity activity;
    public final DefaultRenderersFactory renderersFactory;
    public final RecyclerView recyclerView;
    /**
     * Overwritten by every onBindViewHolder call with that call's position, so the text methods
     * act on the group bound most recently.
     */
    public int currentIndex = 0;

    /**
     * Replaced with a new array after each merge, never cleared in place, because a merged entry
     * may still refer to the old array.
     */
    public JSONArray pendingTexts; // texts not yet merged into storyJson
    /**
     * Kept so the next bind can cancel the timer posted at the end of the previous bind.
     */
    public StoryAdvanceTask advanceTask;
    public final Handler handler;
    public PlayerStateListener playerListener;
    /**
     * posX, posY and refSize hold the last parsed position string of a text-bearing item; they are
     * overwritten on each such bind and otherwise keep their old values.
     */
    public int posX;
    public int posY;
    public int refSize;
    /**
     * Static, so it is shared by every StoryAdapter instance and outlives any one adapter; only
     * onCreateViewHolder sets it.
     */
    public static StoryViewHolder2 lastViewHolder;

    public StoryAdapter(Context context, ArrayList stories, OtherUserStoryActivity activity, JSONArray jSONArray, RecyclerView recyclerView) {
        super();
        this.pendingTexts = new JSONArray();
        // new Handler() binds to the Looper of the constructing thread, so the adapter must be
        // built on a Looper thread, and the advance tasks then run on that thread.
        this.handler = new Handler();
        this.stories = stories;
        this.context = context;
        this.storyJson = jSONArray;
        this.activity = activity;
        this.recyclerView = recyclerView;
        // Called only for its side effect; the returned instance is not kept.
        AppDatabase.getInstance(context);
        // Mode 1 is the media3 value that turns extension renderers on, ranked after the built-in
        // ones; this one factory is shared by every ExoPlayer built in onBindViewHolder.
        this.renderersFactory = new DefaultRenderersFactory(context).setExtensionRendererMode(1).setMediaCodecSelector(new DecoderSelector(1));
    }



    /**
     * Merges pendingTexts into storyJson for the item now shown, but only when the bound group
     * belongs to someone other than the current user; for the user's own story nothing happens and
     * the texts stay pending. The item is the one at Utils.currentPosition in the group at
     * currentIndex.
     */
    public final void flushPendingTexts() {
        List<StoryGroup> list = this.stories;
        if (!((StoryGroup) list.get(this.currentIndex)).ownerCode.equals(Utils.getCurrentUserNotif(this.context, "adapter").getUserCodeParrainage())) {
            JSONArray jSONArray;
            int found;

            // When entries exist, the code first looks for one with a matching id; when there are
            // none, it goes straight to appending a new entry.
            if (this.storyJson.length() > 0) {
                jSONArray = this.storyJson;
                found = 0;
                for (int o = 0; o < jSONArray.length(); o += 1) {
                    try {
                        // Ids are compared with equals on the stored object, so the stored id and
                        // the item id must be the same type to match. A JSONException on one entry
                        // skips only that entry.
                        if (jSONArray.getJSONObject(o).get("id").equals(((StoryItem) ((StoryGroup) list.get(this.currentIndex)).items.get(Utils.currentPosition)).id)) {
                            found = 1;
                            JSONArray storyTextArray = jSONArray.getJSONObject(o).getJSONArray("GVXJHEBVJFRR");
                            // Texts are appended in order: pending [a, b] merged into an entry
                            // holding [x] gives [x, a, b]. After the first match pendingTexts is
                            // empty, so a later entry with the same id receives nothing.
                            for (int i = 0; i < this.pendingTexts.length(); i += 1) {
                                storyTextArray.put(this.pendingTexts.get(i));
                            }
                            // getJSONArray returned the live array, so the appends have already
                            // changed the entry; putting it back keeps the same reference.
                            jSONArray.getJSONObject(o).put("GVXJHEBVJFRR", storyTextArray);
                            this.pendingTexts = new JSONArray();


                        }
                    } catch (JSONException unused) {
                    }
                }
                // No entry matched, so a new one is added that carries the pending array itself.
                if (found == 0) {

                    try {
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("id", ((StoryItem) ((StoryGroup) list.get(this.currentIndex)).items.get(Utils.currentPosition)).id);
                        jsonObject.put("GVXJHEBVJFRR", this.pendingTexts);
                        // Replaced rather than cleared, because the new entry still refers to the
                        // old array.
                        this.pendingTexts = new JSONArray();
                        jSONArray.put(jsonObject);


                    } catch (Exception e) {
                    }
                }
            } else {
                // For an empty storyJson the first entry is built directly; a JSONException from
                // put is swallowed and the object is still appended.
                JSONObject JSONObject = new JSONObject();
                try {
                    JSONObject.put("id", ((StoryItem) ((StoryGroup) list.get(this.currentIndex)).items.get(Utils.currentPosition)).id);
                    JSONObject.put("GVXJHEBVJFRR", this.pendingTexts);
                } catch (JSONException e) {

                }
                this.pendingTexts = new JSONArray();
                this.storyJson.put(JSONObject);
            }
        }
    }

    /**
     * Adds one text to pendingTexts, then runs the same merge as flushPendingTexts for the current
     * item. Any exception during the merge, such as an out-of-range index, is swallowed and leaves
     * any unmerged text in pendingTexts.
     */
    public final void addPendingText(String recenText) {
        List list = this.stories;
        JSONArray jSONArray = this.storyJson;
        // Appended before the owner check, so on the user's own story the text stays pending and
        // is not merged here.
        this.pendingTexts.put(recenText);
        try {
            if (!((StoryGroup) list.get(this.currentIndex)).ownerCode.equals(Utils.getCurrentUserNotif(this.context, "adapter").getUserCodeParrainage())) {
                if (jSONArray.length() > 0) {
                    boolean found = false;
                    int o = 0;
                    while (o < jSONArray.length()) {
                        // Uses the same match rule as flushPendingTexts; the loop does not stop at
                        // the first match.
                        if (jSONArray.getJSONObject(o).get("id").equals(((StoryItem) ((StoryGroup) list.get(this.currentIndex)).items.get(Utils.currentPosition)).id)) {
                            JSONArray jSONArray2 = jSONArray.getJSONObject(o).getJSONArray("GVXJHEBVJFRR");
                            for (int i = 0; i < this.pendingTexts.length(); i++) {
                                jSONArray2.put(this.pendingTexts.get(i));
                            }
                            jSONArray.getJSONObject(o).put("GVXJHEBVJFRR", jSONArray2);
                            this.pendingTexts = new JSONArray();
                            found = true;

                        }
                        o++;
                    }
                    // Reached only after the whole scan. Both outcomes return, so the code below
                    // runs only for an empty storyJson.
                    if (!found) {
                        JSONObject JSONObject = new JSONObject();
                        JSONObject.put("id", ((StoryItem) ((StoryGroup) list.get(this.currentIndex)).items.get(Utils.currentPosition)).id);
                        JSONObject.put("GVXJHEBVJFRR", this.pendingTexts);
                        this.pendingTexts = new JSONArray();
                        jSONArray.put(JSONObject);
                        return;
                    }
                    return;
                }
                JSONObject JSONObject2 = new JSONObject();
                try {
                    JSONObject2.put("id", ((StoryItem) ((StoryGroup) list.get(this.currentIndex)).items.get(Utils.currentPosition)).id);
                    JSONObject2.put("GVXJHEBVJFRR", this.pendingTexts);
                } catch (JSONException e) {
                }
                this.pendingTexts = new JSONArray();
                this.storyJson.put(JSONObject2);
            }
        } catch (Exception e2) {
        }
    }


    @Override
    public final int getItemCount() {
        return this.stories.size();
    }

    /**
     * Rounds the screen density up to the nearest standard bucket: 120, 160, 240, 320 or 480, and
     * 640 for anything above 480. For example, 280 dpi gives 320, and exactly 320 stays 320.
     */
    public static int getDpiBucket(Context context) {
        int i;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();

        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        i = displayMetrics.densityDpi;

        if (i <= 120)
            return 120;
        if (i <= 160)
            return 160;
        if (i <= 240)
            return 240;
        if (i <= 320)
            return 320;
        if (i <= 480)
            return 480;

        return 640; // xxxhdpi
    }

    /**
     * Converts a coordinate saved at refDpi to targetDpi by the ratio targetDpi / refDpi, then
     * truncates. For example, 100 saved at 320 and shown on a 480 bucket gives 1.5 × 100 = 150,
     * and 101 gives 151.5, truncated to 151. A refDpi of 0 with a positive targetDpi makes the
     * quotient infinite, which the int cast turns into Integer.MAX_VALUE.
     */
    public static int scale(int original, int refDpi, int targetDpi) {
        return (int) (((float) targetDpi / refDpi) * original);
    }

    /**
     * Fills one page for the group at position i, showing the item at the global
     * Utils.currentPosition, so for a non-empty group that index must be valid. The steps run in
     * order: header, progress bars, type-specific body, and then either a player listener or a
     * delayed advance task.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StoryViewHolder2 holder = (StoryViewHolder2) viewHolder;
        StoryGroup storyGroup = (StoryGroup) this.stories.get(i);
        // Recorded first, so addPendingText and flushPendingTexts target this group.
        this.currentIndex = i;

        // Holders are recycled, so the old bars must be removed before new ones are added.
        holder.numberLine.removeAllViews();
        // An empty group shows nothing: control passes to advanceStory and no timer or listener is
        // set.
        if (storyGroup.items.isEmpty()) {
            this.activity.advanceStory(i);
            return;
        }
        // The current user's own story shows the view count and delete controls; other users'
        // stories show the like and message controls instead.
        if (storyGroup.ownerCode.equals(Utils.getCurrentUserNotif(this.context, "adapter").getUserCodeParrainage())) {
            this.activity.sendMessageLayout.setVisibility(View.GONE);
            this.activity.likeLayout.setVisibility(View.GONE);
            this.activity.viewCountLayout.setVisibility(View.VISIBLE);
            this.activity.deleteStoryButton.setVisibility(View.VISIBLE);
            this.activity.viewCountText.setText(String.valueOf(((StoryItem) storyGroup.items.get(Utils.currentPosition)).viewCount));
        } else {
            this.activity.viewCountLayout.setVisibility(View.GONE);
            this.activity.deleteStoryButton.setVisibility(View.GONE);
            this.activity.likeLayout.setVisibility(View.VISIBLE);
            this.activity.sendMessageLayout.setVisibility(View.VISIBLE);
        }
        holder.userNameText.setText(storyGroup.userName);
        com.bumptech.glide.Glide.with(this.context).load(storyGroup.profileImage).into(holder.userImage);
        com.bumptech.glide.Glide.getRetriever(this.context).get(this.context).load(storyGroup.badgeImage).into(holder.badgeImage);

        String imageFrame = storyGroup.frame;
        // The frame field uses the string false to mean no frame; any other value is loaded with
        // Glide as the frame image.
        if (!imageFrame.equals("false")) {
            holder.frameImage.setVisibility(View.VISIBLE);

            com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(imageFrame).into(holder.frameImage);
        } else {
            holder.frameImage.setVisibility(View.GONE);
        }

        // Item dates are stored as yyyyMMdd_HHmmss and shown as HH:mm, both using Locale.US so
        // parsing does not vary with the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm", Locale.US);
        try {
            // On a ParseException the time text is left unchanged, which on a recycled holder
            // means the previous story's time.
            Date parse = simpleDateFormat.parse(((StoryItem) storyGroup.items.get(Utils.currentPosition)).date);
            TextView textView = holder.storyTimeText;
            textView.setText(simpleDateFormat2.format(parse));
        } catch (ParseException e) {

        }
        List view2 = new ArrayList();
        // One bar per item, each 7 px tall with weight 1, so the layout splits its spare space
        // evenly among them; a group of 4 items gets 4 bars.
        for (int i2 = 0; i2 < storyGroup.items.size(); i2++) {
            View textView2 = new TextView(this.context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 7, 1.0f);
            layoutParams.setMargins(8, 0, 8, 0);
            textView2.setLayoutParams(layoutParams);
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.back_message);
            // Every bar starts at alpha 128 of 255; the bar for the current item then has its
            // background set again from the resource below.
            drawable.setAlpha(128);
            textView2.setBackground(drawable);
            view2.add(textView2);
            holder.numberLine.addView(textView2);
        }
        // An empty group already called advanceStory and returned before reaching this point.
        if (storyGroup.items.size() == 1) {
            ((TextView) view2.get(0)).setBackgroundResource(R.drawable.back_message);
        } else if (storyGroup.items.size() == 0) {
            this.activity.advanceStory(i);
        } else {
            ((TextView) view2.get(Utils.currentPosition)).setBackgroundResource(R.drawable.back_message);
        }

        // The item type string is mapped to a branch index. Any unrecognized string maps to -1,
        // whose branch only tears down the previous player and timer.
        String string = ((StoryItem) storyGroup.items.get(Utils.currentPosition)).type;
        int typeIndex;
        switch (string) {
            case "imageText":
                typeIndex = 0;
                break;
            case "text":
                typeIndex = 1;
                break;
            case "image":
                typeIndex = 2;
                break;
            case "video":
                typeIndex = 3;
                break;
            case "videoText":
                typeIndex = 4;
                break;
            default:
                typeIndex = -1;
                break;
        }

        Handler handler2 = this.handler;
        View view4 = holder.parentLayout;
        ImageView imageView = holder.storyImage;
        TextView textView3 = holder.storyText;
        PlayerView playerView = holder.videoView;
        Player build;

        // Overlay case: the text is positioned and styled over the loaded image, on a black
        // background.
        if (typeIndex == 0) {
            // image with text on top
            try {
                // The position string has the form x:y:reference-dpi; for example, 100:200:320 on
                // a 480 bucket places the text at 150, 300. If parsing fails, the text keeps its
                // previous position.
                String[] split = ((StoryItem) storyGroup.items.get(Utils.currentPosition)).position.split(":");
                this.posX = Integer.parseInt(split[0]);
                this.posY = Integer.parseInt(split[1]);
                this.refSize = Integer.parseInt(split[2]);
                textView3.setX((float) StoryAdapter.scale(this.posX, this.refSize, StoryAdapter.getDpiBucket(this.context)));
                textView3.setY((float) StoryAdapter.scale(this.posY, this.refSize, StoryAdapter.getDpiBucket(this.context)));
            } catch (Exception e3) {

            }
            playerView.setVisibility(View.GONE);
            textView3.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            // The previous page's player, if any, is stopped and released before this page is set
            // up; every branch repeats this step.
            if (playerView.getPlayer() != null) {
                playerView.getPlayer().stop();
                playerView.getPlayer().release();
            }
            // Cancels the previous page's pending advance so it cannot fire while this page is on
            // screen.
            if (handler2 != null) {
                handler2.removeCallbacks(this.advanceTask);
            }
            com.bumptech.glide.Glide.getRetriever(this.context).get(this.context).load(((StoryItem) storyGroup.items.get(Utils.currentPosition)).mediaUrl).into(imageView);

            try {
                // A textSize that fails to parse leaves the previous size in place.
                textView3.setTextSize(Float.parseFloat(((StoryItem) storyGroup.items.get(Utils.currentPosition)).textSize));
            } catch (Exception e2) {
            }
            textView3.setText(((StoryItem) storyGroup.items.get(Utils.currentPosition)).text);
            textView3.setTextColor(Color.parseColor(((StoryItem) storyGroup.items.get(Utils.currentPosition)).color));
            this.activity.viewCountText.setText(String.valueOf(((StoryItem) storyGroup.items.get(Utils.currentPosition)).viewCount));
            // -16777216 is opaque black, 0xFF000000.
            view4.setBackgroundColor(-16777216);
        } else if (typeIndex == 1) {
            // text on a colored background
            try {
                String[] split3 = ((StoryItem) storyGroup.items.get(Utils.currentPosition)).position.split(":");
                this.posX = Integer.parseInt(split3[0]);
                this.posY = Integer.parseInt(split3[1]);
                this.refSize = Integer.parseInt(split3[2]);
                textView3.setX((float) StoryAdapter.scale(this.posX, this.refSize, StoryAdapter.getDpiBucket(this.context)));
                textView3.setY((float) StoryAdapter.scale(this.posY, this.refSize, StoryAdapter.getDpiBucket(this.context)));
            } catch (Exception unused) {

            }
            playerView.setVisibility(View.GONE);
            textView3.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // Here the item's color paints the whole page rather than the text.
            view4.setBackgroundColor(Color.parseColor(((StoryItem) storyGroup.items.get(Utils.currentPosition)).color));
            // The match is exact and case-sensitive: only #FFFFFF gets black text (-16777216), and
            // every other color, including #ffffff, gets white (-1).
            if (((StoryItem) storyGroup.items.get(Utils.currentPosition)).color.equals("#FFFFFF")) {
                textView3.setTextColor(-16777216);
            } else {
                textView3.setTextColor(-1);
            }
            if (playerView.getPlayer() != null) {
                playerView.getPlayer().stop();
                playerView.getPlayer().release();
            }
            if (handler2 != null) {
                handler2.removeCallbacks(this.advanceTask);
            }
            textView3.setText(((StoryItem) storyGroup.items.get(Utils.currentPosition)).text);
            try {
                textView3.setTextSize(Float.parseFloat(((StoryItem) storyGroup.items.get(Utils.currentPosition)).textSize));
            } catch (Exception unused) {
            }
            this.activity.viewCountText.setText(String.valueOf(((StoryItem) storyGroup.items.get(Utils.currentPosition)).viewCount));
        } else if (typeIndex == 2) {
            playerView.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            if (playerView.getPlayer() != null) {
                playerView.getPlayer().stop();
                playerView.getPlayer().release();
            }
            if (handler2 != null) {
                handler2.removeCallbacks(this.advanceTask);
            }
            com.bumptech.glide.Glide.getRetriever(this.context).get(this.context).load(((StoryItem) storyGroup.items.get(Utils.currentPosition)).mediaUrl).into(imageView);
            this.activity.viewCountText.setText(String.valueOf(((StoryItem) storyGroup.items.get(Utils.currentPosition)).viewCount));
            view4.setBackgroundColor(-16777216);
        } else if (typeIndex == 3) {
            playerView.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            if (playerView.getPlayer() != null) {
                playerView.getPlayer().stop();
                playerView.getPlayer().release();
            }
            if (handler2 != null) {
                handler2.removeCallbacks(this.advanceTask);
            }
            // A new player is built for each video bind from the shared renderers factory; a later
            // bind stops and releases it.
            build = new ExoPlayer.Builder(this.context, this.renderersFactory).build();
            build.setMediaItem(MediaItem.fromUri(((StoryItem) storyGroup.items.get(Utils.currentPosition)).mediaUrl));
            build.prepare();
            playerView.setPlayer(build);
            // Playback starts at once, and this new player is the one the listener below attaches
            // to.
            playerView.getPlayer().play();
            playerView.setShowPreviousButton(false);
            playerView.setShowNextButton(false);
            this.activity.viewCountText.setText(String.valueOf(((StoryItem) storyGroup.items.get(Utils.currentPosition)).viewCount));
            view4.setBackgroundColor(-16777216);
        } else if (typeIndex == 4) {
            // video with text on top
            try {
                String[] split = ((StoryItem) storyGroup.items.get(Utils.currentPosition)).position.split(":");
                this.posX = Integer.parseInt(split[0]);
                this.posY = Integer.parseInt(split[1]);
                this.refSize = Integer.parseInt(split[2]);
                textView3.setX((float) StoryAdapter.scale(this.posX, this.refSize, StoryAdapter.getDpiBucket(this.context)));
                textView3.setY((float) StoryAdapter.scale(this.posY, this.refSize, StoryAdapter.getDpiBucket(this.context)));
            } catch (Exception e3) {

            }
            playerView.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            textView3.setText(((StoryItem) storyGroup.items.get(Utils.currentPosition)).text);
            textView3.setTextColor(Color.parseColor(((StoryItem) storyGroup.items.get(Utils.currentPosition)).color));
            try {
                textView3.setTextSize(Float.parseFloat(((StoryItem) storyGroup.items.get(Utils.currentPosition)).textSize));
            } catch (Exception e2) {
            }
            if (playerView.getPlayer() != null) {
                playerView.getPlayer().stop();
                playerView.getPlayer().release();
            }

            if (handler2 != null) {
                handler2.removeCallbacks(this.advanceTask);
            }
            build = new ExoPlayer.Builder(this.context, this.renderersFactory).build();
            build.setMediaItem(MediaItem.fromUri(((StoryItem) storyGroup.items.get(Utils.currentPosition)).mediaUrl));
            build.prepare();

            // 0 is Player.REPEAT_MODE_OFF, so the video plays once and ends.
            build.setRepeatMode(0);
            playerView.setPlayer(build);
            playerView.getPlayer().play();
            playerView.setShowPreviousButton(false);
            playerView.setShowNextButton(false);
            view4.setBackgroundColor(-16777216);
            this.activity.viewCountText.setText(String.valueOf(((StoryItem) storyGroup.items.get(Utils.currentPosition)).viewCount));
        } else {
            // For an unknown type only the teardown runs, and the code below still posts the
            // delayed advance for it.
            if (playerView.getPlayer() != null) {
                playerView.getPlayer().stop();
                playerView.getPlayer().release();
            }
            if (handler2 != null) {
                handler2.removeCallbacks(this.advanceTask);
            }
        }

        // Video types hand advancing to a PlayerStateListener on the new player and return, so no
        // timed advance is posted for them.
        if (((StoryItem) storyGroup.items.get(Utils.currentPosition)).type.equals("video") || ((StoryItem) storyGroup.items.get(Utils.currentPosition)).type.equals("videoText")) {
            // Stored in playerListener; it receives this adapter, the group and the group's
            // position.
            this.playerListener = new PlayerStateListener(this, storyGroup, i);
            playerView.getPlayer().addListener(this.playerListener);
            return;
        }
        // non-video stories advance after 15 seconds
        handler2.postDelayed(this.advanceTask = new StoryAdvanceTask(i, 2, this, storyGroup), 15000L);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates one story_item page without attaching it to the parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.story_item, viewGroup, false);
        // The holder kept in lastViewHolder is a separate StoryViewHolder2 over the same inflated
        // view, not the one returned to the RecyclerView.
        StoryAdapter.lastViewHolder = new StoryViewHolder2(view);
        return new StoryViewHolder2(view);
    }

}
