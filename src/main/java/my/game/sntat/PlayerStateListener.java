/*
 * Reacts to a story video finishing. The story's owner code is compared with the current user's
 * referral code. When they differ, the adapter's pendingTexts are moved into the storyJson entry
 * for the current story item, creating that entry if none exists, and a fresh pendingTexts array
 * is started. Then, through the shared Utils.currentPosition, it moves to the next item of the
 * group, or after the last item asks the activity to advance past this group.
 */
package my.game.sntat;

import androidx.media3.common.Player;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerStateListener implements Player.Listener {

    public final StoryAdapter adapter;
    public final int groupIndex;
    public final StoryGroup mediaItem;

    public PlayerStateListener(StoryAdapter storyAdapter, StoryGroup storyGroup, int i) {
        this.adapter = storyAdapter;
        this.mediaItem = storyGroup;
        this.groupIndex = i;
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
        // 4 is Player.STATE_ENDED; every other state returns without changes.
        if (playbackState != 4) {
            return;
        }
        StoryGroup storyGroup = this.mediaItem;
        if (!storyGroup.ownerCode.equals(Utils.getCurrentUserNotif(this.adapter.context, "adapter").getUserCodeParrainage())) {
            if (this.adapter.storyJson.length() > 0) {
                boolean found = false;
                for (int i = 0; i < this.adapter.storyJson.length(); i++) {
                    try {
                        // After the first match pendingTexts is empty, so any later entry with the
                        // same id gets nothing more. For example, an entry holding [x] with
                        // pending [y, z] becomes [x, y, z].
                        if (this.adapter.storyJson.getJSONObject(i).get("id").equals(((StoryItem) storyGroup.items.get(Utils.currentPosition)).id)) {
                            try {
                                JSONArray texts = this.adapter.storyJson.getJSONObject(i).getJSONArray("GVXJHEBVJFRR");
                                for (int i2 = 0; i2 < this.adapter.pendingTexts.length(); i2++) {
                                    texts.put(this.adapter.pendingTexts.get(i2));
                                }
                                this.adapter.storyJson.getJSONObject(i).put("GVXJHEBVJFRR", texts);
                                this.adapter.pendingTexts = new JSONArray();
                            } catch (JSONException e) {
                            }
                            // Set even when reading or writing the array failed. In that case no
                            // new entry is created and pendingTexts keeps its contents.
                            found = true;
                        }
                    } catch (JSONException e) {
                    }
                }
                if (!found) {
                    try {
                        JSONObject entry = new JSONObject();
                        entry.put("id", ((StoryItem) storyGroup.items.get(Utils.currentPosition)).id);
                        // The entry holds the pendingTexts array itself, so the field is replaced
                        // with a new array rather than cleared, which keeps the stored texts.
                        entry.put("GVXJHEBVJFRR", this.adapter.pendingTexts);
                        this.adapter.pendingTexts = new JSONArray();
                        this.adapter.storyJson.put(entry);
                    } catch (Exception e) {
                    }
                }
            } else {
                JSONObject entry = new JSONObject();
                try {
                    entry.put("id", ((StoryItem) storyGroup.items.get(Utils.currentPosition)).id);
                    entry.put("GVXJHEBVJFRR", this.adapter.pendingTexts);
                } catch (JSONException e) {
                }
                this.adapter.pendingTexts = new JSONArray();
                this.adapter.storyJson.put(entry);
            }
        }
        // For example, with three items and currentPosition 2 the activity advances; at 0 or 1 the
        // position grows by one and the adapter rebinds.
        if (Utils.currentPosition == storyGroup.items.size() - 1) {
            this.adapter.activity.advanceStory(this.groupIndex);
        } else {
            Utils.currentPosition++;
            this.adapter.notifyDataSetChanged();
        }
    }
}
