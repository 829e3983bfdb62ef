/*
 * Handles the reply to sending a media message in the private chat. On success, the returned
 * MediaMessage becomes an AudioItem appended to the activity's messages list, the adapter is told
 * the data changed, and the list scrolls to the newest entry. Errors are ignored.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.MediaMessage;

import org.json.JSONException;

public final class MediaMessageListener extends CometChat.CallbackListener {
    public final ChattingPrivateActivity activity;

    public MediaMessageListener(ChattingPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        MediaMessage message = (MediaMessage) obj;
        ChattingPrivateActivity activity = this.activity;
        try {
            // Reading the metadata "type" can throw JSONException; in that case nothing is added
            // and the method returns before scrolling. The last argument is the stored "cadre"
            // preference, which is "false" when absent.
            activity.messages.add(new AudioItem(String.valueOf(message.getId()), "", message.getSender().getUid(), String.valueOf(message.getSentAt()), message.getSender().getAvatar(), message.getSender().getName(), message.getMetadata().getString("type"), null, message.getAttachment().getFileUrl(), message.getSentAt(), Utils.sharedPreferencesTelNew.getString("cadre", "false")));
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            return;
        }
        try {
            // The guard avoids scrolling to position -1 on an empty list, and any exception while
            // scrolling is swallowed.
            if (activity.adapter.getItemCount() != 0) {
                activity.messageList.scrollToPosition(activity.adapter.getItemCount() - 1);
            }
        } catch (Exception e2) {
        }
    }

    @Override
    public void onError(CometChatException cometChatException) {
    }
}
