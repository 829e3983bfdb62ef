/*
 * Receives a conversation list from CometChat and feeds ListChatFriendActivity one row for each
 * conversation whose last message is a TextMessage; other message types are skipped. Each row gets
 * the other user's uid, the message text, a read flag of "true" only when the unread count is
 * zero, and the send time as a string. fetchUser is tried first. If it throws, upsertConversation
 * is called directly with fixed placeholder name and image values and "false" as its last
 * argument. An empty list only changes the text of noDataText, and errors are ignored.
 */
package my.game.sntat;

import android.view.View;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Conversation;
import com.cometchat.chat.models.TextMessage;
import com.cometchat.chat.models.User;

import java.util.List;

public final class ConversationListCallback extends CometChat.CallbackListener<List<Conversation>> {
    public final ListChatFriendActivity activity;

    public ConversationListCallback(ListChatFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Conversation> conversationList) {
        if (!(conversationList.isEmpty())) {
            activity.noDataText.setVisibility(View.GONE);
            activity.chatRecyclerView.setVisibility(View.VISIBLE);

            for (Conversation chats : conversationList) {
                if (chats.getLastMessage() instanceof TextMessage) {
                    try {
                        activity.fetchUser(((User) chats.getConversationWith()).getUid(),
                                ((TextMessage) chats.getLastMessage()).getText().toString(),
                                (chats.getUnreadMessageCount() == 0 ? "true" : "false"),
                                String.valueOf(chats.getLastMessage().getSentAt()));
                    } catch (Exception e) {
                        activity.upsertConversation(((TextMessage) chats.getLastMessage()).getText().toString(),
                                "غير متوفر",
                                "empty",
                                ((User) chats.getConversationWith()).getUid(),
                                (chats.getUnreadMessageCount() == 0 ? "true" : "false"),
                                String.valueOf(chats.getLastMessage().getSentAt()),
                                ((User) chats.getConversationWith()).getLink(),
                                "false");
                    }

                }

            }
        } else {
            activity.noDataText.setText("لا يوجد رسائل");
        }
    }

    @Override
    public void onError(CometChatException e) {
    }
}
