/*
 * Turns a fetched list of CometChat conversations into rows of ListChatFriendActivity, one for
 * each conversation whose last message is text. For each one it passes the other user's uid, the
 * message text, a read flag and the send time to fetchUser; if that throws, it inserts the row
 * directly through upsertConversation with a fixed placeholder name.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Conversation;
import com.cometchat.chat.models.TextMessage;
import com.cometchat.chat.models.User;

import java.util.List;

public final class ConversationListCallback2 extends CometChat.CallbackListener<List<Conversation>> {


    public final ListChatFriendActivity activity;

    public ConversationListCallback2(ListChatFriendActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {

        // Conversations whose last message is not a TextMessage are skipped.
        for (Conversation conversation : conversations) {

            if (conversation.getLastMessage() instanceof TextMessage) {

                try {

                    // The read flag is "true" only when the unread count is 0, and sentAt is
                    // passed as its decimal string; any exception here falls to upsertConversation
                    // with "empty", the user's link and "false".
                    activity.fetchUser(((User) conversation.getConversationWith()).getUid(), ((TextMessage) conversation.getLastMessage()).getText().toString(), conversation.getUnreadMessageCount() == 0 ? "true" : "false", String.valueOf(conversation.getLastMessage().getSentAt()));
                } catch (Exception e2) {
                    ((ListChatFriendActivity) activity).upsertConversation(((TextMessage) conversation.getLastMessage()).getText().toString(), "غير متوفر", "empty", ((User) conversation.getConversationWith()).getUid(), conversation.getUnreadMessageCount() == 0 ? "true" : "false", String.valueOf(conversation.getLastMessage().getSentAt()), ((User) conversation.getConversationWith()).getLink(), "false");
                }
            }

        }

    }

    @Override
    public void onError(CometChatException e) {

    }
}
