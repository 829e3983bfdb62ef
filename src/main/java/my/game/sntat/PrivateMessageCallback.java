/*
 * Receives the result of sending a private text message. On success it appends the sent message to
 * the activity's list and scrolls to it. On error it shows a toast only when the message names a
 * user that does not exist.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.TextMessage;

import org.json.JSONException;
import toast.ToastHelper;

public final class PrivateMessageCallback extends CometChat.CallbackListener {
    public final ChattingPrivateActivity activity;

    public PrivateMessageCallback(ChattingPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CometChatException e) {
        if (e.getMessage().contains("does not exist, please make sure you have created a user")) {
            ToastHelper.INSTANCE.error(this.activity.getApplicationContext(), R.string.userNotUpdated).show();
        }
    }

    @Override
    public void onSuccess(Object result) {
        TextMessage textMessage = (TextMessage) result;
        PrivateMessageCallback privateMessageCallback = this;
        try {
            // The message metadata must hold a "type" string; otherwise the JSONException ends the
            // method before anything is added or scrolled. The last argument is the stored cadre
            // preference, "false" when unset.
            privateMessageCallback.activity.messages.add(new AudioItem(String.valueOf(textMessage.getId()), textMessage.getText(), textMessage.getSender().getUid(), String.valueOf(textMessage.getSentAt()), textMessage.getSender().getAvatar(), textMessage.getSender().getName(), textMessage.getMetadata().getString("type"), null, null, textMessage.getSentAt(),Utils.sharedPreferencesTelNew.getString("cadre","false")));
            privateMessageCallback.activity.adapter.notifyDataSetChanged();
        }
        catch (JSONException e) {
            return;
        }
        try {
            // The count check avoids scrolling to position -1 on an empty list. Scroll errors are
            // swallowed because the message has already been added.
            if (privateMessageCallback.activity.adapter.getItemCount() != 0) {
                privateMessageCallback.activity.messageList.scrollToPosition(privateMessageCallback.activity.adapter.getItemCount() - 1);
            }
        } catch (Exception e) { }
    }
}
