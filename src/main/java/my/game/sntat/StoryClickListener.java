/*
 * Handles taps in the story viewer and, in its chat form, the pause button of a voice message.
 * Action 0 stops playback and opens ListViewsActivity with the current group's stories as JSON.
 * Action 1 deletes the shown story. Actions 2 and 3 flush pending reactions into storyJson, then
 * step forward or back. Actions 4 to 8 animate a reaction and queue its text. Any other action
 * sends the typed comment. Navigation reads and writes the static Utils.currentPosition together
 * with the adapter's currentIndex, and the two must stay in step.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.models.TextMessage;

import java.util.List;

import my.game.sntat.Model.FileUploadServiceActuality;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler for the buttons of the story viewer; the action code selects which button was pressed.
 * Its chat form is the pause handler for voice messages: action 0 drives pauseAudio, playAudio
 * and seekBar, any other action the other* views.
 */
public final class StoryClickListener implements View.OnClickListener {
    /**
     * In the story form this chooses the onClick branch; in the chat form it chooses which side's
     * views pauseVoice resets.
     */
    public final int action;
    /**
     * Host story screen, which every story branch reads its views and adapter from.
     */
    public final OtherUserStoryActivity activity;
    /** Set only by the chat form, which leaves activity null. */
    public final ChatMessageAdapter player;
    /**
     * The voice message row whose controls the chat form resets; it is null in the story form.
     */
    public final MessageViewHolder holder;

    public StoryClickListener(OtherUserStoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
        this.player = null;
        this.holder = null;
    }

    /**
     * Chat form: onClick then only runs pauseVoice, and kind is kept as the action.
     */
    public StoryClickListener(ChatMessageAdapter player, MessageViewHolder holder, int kind) {
        this.action = kind;
        this.activity = null;
        this.player = player;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A non-null player marks the chat form, so in that form the action code is never read as
        // a story button.
        if (this.player != null) {
            pauseVoice();
            return;
        }
        // Each story branch returns on its own, so no case falls through to the next.
        switch (this.action) {
            case 0: {
                StoryAdapter sender = this.activity.storyAdapter;
                // lastViewHolder is static on StoryAdapter, and its video player is stopped before
                // this screen is left.
                StoryViewHolder2 playerHolder = StoryAdapter.lastViewHolder;
                sender.getClass();
                // Both stop steps swallow any exception, so a missing player or handler does not
                // block opening the views list.
                try {
                    if (playerHolder.videoView.getPlayer() != null) {
                        playerHolder.videoView.getPlayer().stop();
                    }
                } catch (Exception ignored) {
                }
                try {
                    // Cancels pending runs of advanceTask on the adapter's handler, so they do not
                    // fire after this activity finishes.
                    sender.handler.removeCallbacks(sender.advanceTask);
                } catch (Exception ignored) {
                }
                StoryAdapter adapter = this.activity.storyAdapter;
                int index = adapter.currentIndex;
                List<StoryGroup> groups = adapter.stories;
                // The id of the story now shown is read before currentPosition is reset to 0, and
                // it is passed on as storyToDisplayFirst.
                String firstStoryId = groups.get(index).items.get(Utils.currentPosition).id;
                Utils.currentPosition = 0;
                JSONArray storiesJson = new JSONArray();
                List<StoryItem> messages = groups.get(adapter.currentIndex).items;
                // Builds one JSON object per story in the current group. url comes from videoUrl
                // for video and videoText, from imageUrl for image and imageText, and is the
                // literal empty otherwise. text is empty for plain video and image. Example: an
                // imageText item yields url set to its imageUrl and text set to its own text. An
                // item whose put throws is left out of the array.
                for (int i = 0; i < messages.size(); i++) {
                    JSONObject entry = new JSONObject();
                    try {
                        entry.put("id", messages.get(i).id);
                        if (messages.get(i).type.equals("video") || messages.get(i).type.equals("videoText")) {
                            entry.put("url", messages.get(i).videoUrl);
                        } else if (messages.get(i).type.equals("imageText") || messages.get(i).type.equals("image")) {
                            entry.put("url", messages.get(i).imageUrl);
                        } else {
                            entry.put("url", "empty");
                        }
                        if (messages.get(i).type.equals("video") || messages.get(i).type.equals("image")) {
                            entry.put("text", "empty");
                        } else {
                            entry.put("text", messages.get(i).text);
                        }
                        entry.put("color", messages.get(i).color);
                        entry.put("typeStory", messages.get(i).type);
                        storiesJson.put(entry);
                    } catch (Exception ignored) {
                    }
                }
                // ListViewsActivity receives the stories as one JSON string under jsonArray.
                Intent intent = new Intent(adapter.context, ListViewsActivity.class);
                // NEW_TASK with CLEAR_TASK starts the list in a fresh task, and the story activity
                // is finished right after.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("jsonArray", storiesJson.toString());
                intent.putExtra("storyToDisplayFirst", firstStoryId);
                adapter.context.startActivity(intent);
                adapter.activity.finish();
                return;
            }
            case 1: {
                OtherUserStoryActivity storyActivity = this.activity;
                // Disabled before the request so a second tap cannot send another delete; the
                // button goes to ApiResponseCallback with kind 19.
                storyActivity.deleteStoryButton.setEnabled(false);
                StoryAdapter adapter = storyActivity.storyAdapter;
                ImageView deleteButton = storyActivity.deleteStoryButton;
                // Deletes the story at currentIndex and Utils.currentPosition on behalf of the
                // current user.
                Context context = adapter.context;
                ((FileUploadServiceActuality) ServiceFactory.createActualityService(context)).deleteStory(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), adapter.stories.get(adapter.currentIndex).items.get(Utils.currentPosition).id).enqueue(new ApiResponseCallback(19, adapter, deleteButton));
                return;
            }
            case 2: {
                StoryAdapter adapter = this.activity.storyAdapter;
                List<StoryGroup> groups = adapter.stories;
                JSONArray storyJson = adapter.storyJson;
                try {
                    // Reactions are recorded only for a group owned by another user; on one's own
                    // stories the tap goes straight to navigation.
                    if (!groups.get(adapter.currentIndex).userCode.equals(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserCodeParrainage())) {
                        // storyJson holds entries keyed by story id, each with a GVXJHEBVJFRR
                        // array. pendingTexts is appended to every entry whose id matches the
                        // current story, or a new entry is added when none matches. Example: with
                        // entry id s1 holding [a] and pendingTexts [b], a tap on s1 leaves [a, b].
                        if (storyJson.length() > 0) {
                            boolean found = false;
                            for (int i = 0; i < storyJson.length(); i++) {
                                if (storyJson.getJSONObject(i).get("id").equals(groups.get(adapter.currentIndex).items.get(Utils.currentPosition).id)) {
                                    JSONArray entries = storyJson.getJSONObject(i).getJSONArray("GVXJHEBVJFRR");
                                    for (int j = 0; j < adapter.pendingTexts.length(); j++) {
                                        entries.put(adapter.pendingTexts.get(j));
                                    }
                                    storyJson.getJSONObject(i).put("GVXJHEBVJFRR", entries);
                                    // pendingTexts is swapped for an empty array, so the same
                                    // reactions are not written again on the next tap.
                                    adapter.pendingTexts = new JSONArray();
                                    found = true;
                                }
                            }
                            if (!found) {
                                JSONObject entry = new JSONObject();
                                entry.put("id", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).id);
                                entry.put("GVXJHEBVJFRR", adapter.pendingTexts);
                                adapter.pendingTexts = new JSONArray();
                                storyJson.put(entry);
                            }
                        } else {
                            JSONObject entry = new JSONObject();
                            entry.put("id", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).id);
                            entry.put("GVXJHEBVJFRR", adapter.pendingTexts);
                            adapter.pendingTexts = new JSONArray();
                            storyJson.put(entry);
                        }
                    }
                    // On the last story of the group, advanceStory moves on with the current
                    // index; otherwise the static position steps forward and the list redraws.
                    if (Utils.currentPosition == groups.get(adapter.currentIndex).items.size() - 1) {
                        adapter.activity.advanceStory(adapter.currentIndex);
                        return;
                    } else {
                        Utils.currentPosition++;
                        adapter.notifyDataSetChanged();
                        return;
                    }
                } catch (Exception ignored) {
                    // Any JSON or index error ends the tap without moving.
                    return;
                }
            }
            case 3: {
                StoryAdapter adapter = this.activity.storyAdapter;
                List<StoryGroup> groups = adapter.stories;
                JSONArray storyJson = adapter.storyJson;
                try {
                    // Same reaction flush as the forward button, so queued reactions are saved
                    // whichever way the user leaves a story.
                    if (!groups.get(adapter.currentIndex).userCode.equals(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserCodeParrainage())) {
                        if (storyJson.length() > 0) {
                            boolean found = false;
                            for (int i = 0; i < storyJson.length(); i++) {
                                if (storyJson.getJSONObject(i).get("id").equals(groups.get(adapter.currentIndex).items.get(Utils.currentPosition).id)) {
                                    JSONArray entries = storyJson.getJSONObject(i).getJSONArray("GVXJHEBVJFRR");
                                    for (int j = 0; j < adapter.pendingTexts.length(); j++) {
                                        entries.put(adapter.pendingTexts.get(j));
                                    }
                                    storyJson.getJSONObject(i).put("GVXJHEBVJFRR", entries);
                                    adapter.pendingTexts = new JSONArray();
                                    found = true;
                                }
                            }
                            if (!found) {
                                JSONObject entry = new JSONObject();
                                entry.put("id", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).id);
                                entry.put("GVXJHEBVJFRR", adapter.pendingTexts);
                                adapter.pendingTexts = new JSONArray();
                                storyJson.put(entry);
                            }
                        } else {
                            JSONObject entry = new JSONObject();
                            entry.put("id", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).id);
                            entry.put("GVXJHEBVJFRR", adapter.pendingTexts);
                            adapter.pendingTexts = new JSONArray();
                            storyJson.put(entry);
                        }
                    }
                    int position = Utils.currentPosition;
                    // Inside a group the position steps back by one. Example: position 2 becomes
                    // 1, and the list redraws.
                    if (position != 0) {
                        Utils.currentPosition = position - 1;
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    OtherUserStoryActivity hostActivity = adapter.activity;
                    int index = adapter.currentIndex;
                    hostActivity.getClass();
                    // At a group's first story the position resets to 0 and the list scrolls to
                    // the previous group, which therefore opens at its first story, not its last.
                    Utils.currentPosition = 0;
                    if (index != 0) {
                        hostActivity.storyList.scrollToPosition(index - 1);
                        hostActivity.storyAdapter.notifyDataSetChanged();
                        return;
                    }
                    // On the first story of the first group there is no earlier story, so the
                    // activity exits to home.
                    hostActivity.exitToHome();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 4: {
                OtherUserStoryActivity storyActivity = this.activity;
                // Cases 4 to 8 differ only in the icon animated with anim_story and the Utils
                // reaction text queued through addPendingText. That queue reaches storyJson only
                // when the forward or back button flushes it.
                Animation animation = AnimationUtils.loadAnimation(storyActivity, R.anim.anim_story);
                storyActivity.likeBlueIcon.startAnimation(animation);
                storyActivity.storyAdapter.addPendingText(Utils.getLike());
                return;
            }
            case 5: {
                OtherUserStoryActivity storyActivity = this.activity;
                Animation animation = AnimationUtils.loadAnimation(storyActivity, R.anim.anim_story);
                storyActivity.andrySmileIcon.startAnimation(animation);
                storyActivity.storyAdapter.addPendingText(Utils.getAngry());
                return;
            }
            case 6: {
                OtherUserStoryActivity storyActivity = this.activity;
                Animation animation = AnimationUtils.loadAnimation(storyActivity, R.anim.anim_story);
                storyActivity.eyeCryIcon.startAnimation(animation);
                storyActivity.storyAdapter.addPendingText(Utils.getSad());
                return;
            }
            case 7: {
                OtherUserStoryActivity storyActivity = this.activity;
                Animation animation = AnimationUtils.loadAnimation(storyActivity, R.anim.anim_story);
                storyActivity.heartSmileIcon.startAnimation(animation);
                storyActivity.storyAdapter.addPendingText(Utils.getHeart());
                return;
            }
            case 8: {
                OtherUserStoryActivity storyActivity = this.activity;
                Animation animation = AnimationUtils.loadAnimation(storyActivity, R.anim.anim_story);
                storyActivity.eyeSmileIcon.startAnimation(animation);
                storyActivity.storyAdapter.addPendingText(Utils.getSmile());
                return;
            }
            default: {
                OtherUserStoryActivity storyActivity = this.activity;
                // Empty input shows a long toast instead of sending.
                if (storyActivity.messageInput.getText().length() > 0) {
                    StoryAdapter adapter = storyActivity.storyAdapter;
                    String comment = storyActivity.messageInput.getText().toString();
                    StoryViewHolder2 playerHolder = StoryAdapter.lastViewHolder;
                    adapter.getClass();
                    if (!TextUtils.isEmpty(comment)) {
                        JSONObject metadata = new JSONObject();
                        List<StoryGroup> groups = adapter.stories;
                        int index = adapter.currentIndex;
                        // The metadata describes the story being answered. date and border come
                        // from its group, and imageStory is the videoUrl or imageUrl chosen by
                        // type, or empty for text. text and color are empty for plain video and
                        // image. A type outside these five cases leaves the metadata empty, but
                        // the message is still sent.
                        switch (groups.get(index).items.get(Utils.currentPosition).type) {
                            case "text":
                                try {
                                    metadata.put("date", groups.get(index).date);
                                    metadata.put("imageStory", "");
                                    metadata.put("type", "msgStory");
                                    metadata.put("typeStory", "text");
                                    metadata.put("text", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).text);
                                    metadata.put("color", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).color);
                                    metadata.put("border", groups.get(adapter.currentIndex).border);
                                    break;
                                } catch (JSONException ignored) {
                                    break;
                                }
                            case "imageText":
                                try {
                                    metadata.put("date", groups.get(index).date);
                                    metadata.put("imageStory", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).imageUrl);
                                    metadata.put("type", "msgStory");
                                    metadata.put("typeStory", "imageText");
                                    metadata.put("text", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).text);
                                    metadata.put("color", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).color);
                                    metadata.put("border", groups.get(adapter.currentIndex).border);
                                    break;
                                } catch (JSONException ignored) {
                                    break;
                                }
                            case "video":
                                try {
                                    metadata.put("date", groups.get(index).date);
                                    metadata.put("imageStory", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).videoUrl);
                                    metadata.put("type", "msgStory");
                                    metadata.put("typeStory", "video");
                                    metadata.put("text", "");
                                    metadata.put("color", "");
                                    metadata.put("border", groups.get(adapter.currentIndex).border);
                                    break;
                                } catch (JSONException ignored) {
                                    break;
                                }
                            case "image":
                                try {
                                    metadata.put("date", groups.get(index).date);
                                    metadata.put("imageStory", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).imageUrl);
                                    metadata.put("type", "msgStory");
                                    metadata.put("typeStory", "image");
                                    metadata.put("text", "");
                                    metadata.put("color", "");
                                    metadata.put("border", groups.get(adapter.currentIndex).border);
                                    break;
                                } catch (JSONException ignored) {
                                    break;
                                }
                            case "videoText":
                                try {
                                    metadata.put("date", groups.get(index).date);
                                    metadata.put("imageStory", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).videoUrl);
                                    metadata.put("type", "msgStory");
                                    metadata.put("typeStory", "videoText");
                                    metadata.put("text", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).text);
                                    metadata.put("color", groups.get(adapter.currentIndex).items.get(Utils.currentPosition).color);
                                    metadata.put("border", groups.get(adapter.currentIndex).border);
                                    break;
                                } catch (JSONException ignored) {
                                    break;
                                }
                        }
                        // The comment is sent as a CometChat text message to the owner's user
                        // code; MessageSendCallback gets the adapter and the static holder.
                        TextMessage textMessage = new TextMessage(groups.get(adapter.currentIndex).userCode, comment, "user");
                        textMessage.setMetadata(metadata);
                        CometChat.sendMessage(textMessage, new MessageSendCallback(adapter, playerHolder));
                    }
                    // The input is cleared as soon as the send is queued, without waiting for its
                    // result.
                    storyActivity.messageInput.setText("");
                    return;
                }
                Toast.makeText(storyActivity.getApplicationContext(), "يرجى كتابة تعليق", Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    /**
     * Shows the play button on the chosen side, pauses mediaPlayer if it is playing, interrupts
     * the adapter's thread if it is alive, and rewinds that side's seek bar to 0.
     */
    private void pauseVoice() {
        ChatMessageAdapter player = this.player;
        MessageViewHolder holder = this.holder;
        if (this.action == 0) {
            holder.pauseAudio.setVisibility(View.GONE);
            holder.playAudio.setVisibility(View.VISIBLE);
        } else {
            holder.otherPauseAudio.setVisibility(View.GONE);
            holder.otherPlayAudio.setVisibility(View.VISIBLE);
        }
        // mediaPlayer and thread are fields of the adapter rather than of this row, so the pause
        // acts on whatever the adapter is playing.
        if (player.mediaPlayer.isPlaying()) {
            player.mediaPlayer.pause();
        }
        // A null thread or one that is no longer alive is left untouched.
        if (player.thread != null && player.thread.isAlive()) {
            player.thread.interrupt();  // Signal the thread to stop
        }
        (this.action == 0 ? holder.seekBar : holder.otherSeekBar).setProgress(0);
        // Each form loads the play picture into its own side's play button.
        Glide.with(player.context)
                .load(R.drawable.play_2)
                .into(this.action == 0 ? holder.playAudio : holder.otherPlayAudio);
    }
}
