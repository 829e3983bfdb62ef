/*
 * Receives a page of CometChat messages for the chat screen behind ChattingScrollListener and
 * turns text and media messages into AudioItem rows in owner.activity.messages. Each message first
 * gets default metadata if it has none. It is then split into story messages, which carry extra
 * story fields from metadata, and plain ones. A message whose needed metadata keys are missing is
 * dropped by the JSONException catch. After the loop the whole list is re-sorted, the loading
 * indicator is hidden and the adapter is told to redraw.
 */
package my.game.sntat;

import android.view.View;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.BaseMessage;
import com.cometchat.chat.models.MediaMessage;
import com.cometchat.chat.models.TextMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.media3.datasource.cache.MessageTimeComparator;

/**
 * Turns one fetched page of messages into AudioItem entries in the activity's list, then sorts
 * the list and refreshes the adapter.
 */
public final class MessageLoadCallback extends CometChat.CallbackListener<List<BaseMessage>> {
    /**
     * The scroll listener that started the fetch; its activity field provides the list, the
     * progress view and the adapter updated here.
     */
    public final ChattingScrollListener owner;

    public MessageLoadCallback(ChattingScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(List<BaseMessage> baseMessages) {
        // Each row is inserted at index 0, ahead of the rows already in the list; the sort after
        // the loop decides the final order.
        for (BaseMessage message : baseMessages) {
            // Border value for media messages, reset for each message and kept as false when the
            // metadata has no border key.
            String lastLayout = "false";
            // Text and media messages without metadata get type "msgPV", so the later
            // getString("type") succeeds and the message is kept.
            if (message.getMetadata() == null) {
                JSONObject metadat = new JSONObject();
                try {
                    metadat.put("type", "msgPV");
                } catch (Exception exception) {}
                message.setMetadata(metadat);
            }
            // Messages that are neither text nor media get default metadata but add no row.
            if (message instanceof TextMessage) {
                String getBorder = "false";
                try {
                    getBorder = message.getMetadata().getString("border");
                } catch (Exception ignored) {}
                try {
                    // Story rows take date, imageStory, typeStory, text and color from the
                    // metadata; any absent key throws before add, so the message is skipped.
                    if (message.getMetadata().getString("type").equals("msgStory")) {
                        owner.activity.messages.add(0,new AudioItem(String.valueOf(message.getId()), ((TextMessage) message).getText(), message.getSender().getUid(), String.valueOf(message.getSentAt()), message.getSender().getAvatar(), message.getSender().getName(), message.getMetadata().getString("date"), message.getMetadata().getString("imageStory"), message.getMetadata().getString("type"), message.getMetadata().getString("typeStory"), message.getMetadata().getString("text"), message.getMetadata().getString("color"),null,null, message.getSentAt(), getBorder));
                    } else {
                        // Plain text rows pass the metadata type, for example msgPV for messages
                        // that had no metadata.
                        owner.activity.messages.add(0,new AudioItem(String.valueOf(message.getId()), ((TextMessage) message).getText(), message.getSender().getUid(), String.valueOf(message.getSentAt()), message.getSender().getAvatar(), message.getSender().getName(), message.getMetadata().getString("type"),null,null, message.getSentAt(), getBorder));
                    }
                } catch (JSONException jSONException) {}
            }
            if (message instanceof MediaMessage) {
                try {
                    lastLayout = message.getMetadata().getString("border");
                } catch (Exception exception) {}
                // Audio and other media differ only in which argument slot gets the attachment
                // URL: audio puts it in the slot after the null, other media in the slot before
                // it.
                if (message.getType().equals("audio")) {
                    try {
                        if (message.getMetadata().getString("type").equals("msgStory")) {
                            owner.activity.messages.add(0,new AudioItem(String.valueOf(message.getId()), "", message.getSender().getUid(), String.valueOf(message.getSentAt()), message.getSender().getAvatar(), message.getSender().getName(), message.getMetadata().getString("date"), message.getMetadata().getString("imageStory"), message.getMetadata().getString("type"), message.getMetadata().getString("typeStory"),  message.getMetadata().getString("text"),  message.getMetadata().getString("color"),null,null, message.getSentAt(), lastLayout));
                        } else {
                            owner.activity.messages.add(0,new AudioItem(String.valueOf(message.getId()), "", message.getSender().getUid(), String.valueOf(message.getSentAt()), message.getSender().getAvatar(), message.getSender().getName(), message.getMetadata().getString("type"),null, ((MediaMessage) message).getAttachment().getFileUrl(), message.getSentAt(), lastLayout));
                        }
                    } catch (JSONException jSONException) {}
                } else {
                    try {
                        if (message.getMetadata().getString("type").equals("msgStory")) {
                            owner.activity.messages.add(0,new AudioItem(String.valueOf(message.getId()), "", message.getSender().getUid(), String.valueOf(message.getSentAt()), message.getSender().getAvatar(), message.getSender().getName(), message.getMetadata().getString("date"), message.getMetadata().getString("imageStory"), message.getMetadata().getString("type"), message.getMetadata().getString("typeStory"),  message.getMetadata().getString("text"),  message.getMetadata().getString("color"),null,null, message.getSentAt(), lastLayout));
                        } else {
                            owner.activity.messages.add(0,new AudioItem(String.valueOf(message.getId()), "", message.getSender().getUid(), String.valueOf(message.getSentAt()), message.getSender().getAvatar(), message.getSender().getName(), message.getMetadata().getString("type"), ((MediaMessage) message).getAttachment().getFileUrl(),null, message.getSentAt(), lastLayout));
                        }
                    } catch (JSONException jSONException) {}
                }
            }
        }
        // The whole list, old and new rows alike, is re-sorted with MessageTimeComparator before
        // the progress view is hidden and the adapter is redrawn in full.
        owner.activity.messages.sort(new MessageTimeComparator(9));
        owner.activity.messageProgress.setVisibility(View.GONE);
        owner.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(CometChatException e) {}
}
