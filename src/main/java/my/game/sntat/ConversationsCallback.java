/*
 * Turns a fetched list of chat conversations into rows on ListChatFriendActivity. On success it
 * switches between the empty-state text and the list. For each conversation it takes a preview
 * string from the last message and passes it to activity.fetchUser, along with a read flag and the
 * send time. If that call throws, the row is written at once through activity.upsertConversation
 * with fixed filler values instead. Conversations whose last message is neither a TextMessage nor
 * a MediaMessage produce no row.
 */
package my.game.sntat;

import android.view.View;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Conversation;
import com.cometchat.chat.models.MediaMessage;
import com.cometchat.chat.models.TextMessage;
import com.cometchat.chat.models.User;

import java.util.List;

public final class ConversationsCallback extends CometChat.CallbackListener {
    /**
     * Target screen; its noDataText, chatRecyclerView, fetchUser and upsertConversation are the
     * only members this callback touches.
     */
    public final ListChatFriendActivity activity;

    public ConversationsCallback(ListChatFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The result arrives as a plain Object and is treated as a List of Conversation without
        // any check.
        List<Conversation> conversations = (List<Conversation>) o;
        // An empty list only sets the placeholder text; the visibility of the list view is left as
        // it was.
        if (conversations.isEmpty()) {
            activity.noDataText.setText("\u0644\u0627 \u064a\u0648\u062c\u062f \u0631\u0633\u0627\u0626\u0644");
        } else {
            activity.noDataText.setVisibility(View.GONE);
            activity.chatRecyclerView.setVisibility(View.VISIBLE);

            for (Conversation conversation : conversations) {
                if (conversation.getLastMessage() instanceof TextMessage) {
                    try {
                        // The read flag is the string "true" only when the unread count is 0, so 3
                        // unread gives "false"; the send time is passed as its decimal string.
                        activity.fetchUser(((User) conversation.getConversationWith()).getUid(),
                                ((TextMessage) conversation.getLastMessage()).getText().toString(),
                                conversation.getUnreadMessageCount() == 0 ? "true" : "false",
                                String.valueOf(conversation.getLastMessage().getSentAt()));
                    } catch (Exception e) {
                        // Fallback when fetchUser throws: the same preview, read flag and time are
                        // stored together with a fixed text, the string "empty", the user's link
                        // and "false".
                        activity.upsertConversation(
                                ((TextMessage) conversation.getLastMessage()).getText().toString(),
                                "غير متوفر", "empty",
                                ((User) conversation.getConversationWith()).getUid(),
                                conversation.getUnreadMessageCount() == 0 ? "true" : "false",
                                String.valueOf(conversation.getLastMessage().getSentAt()),
                                ((User) conversation.getConversationWith()).getLink(),
                                "false"
                        );
                    }
                }

                if (conversation.getLastMessage() instanceof MediaMessage) {
                    // Only type "audio" gets its own fixed preview text; every other media type
                    // falls to the fixed text in the else branch.
                    if (conversation.getLastMessage().getType().equals("audio")) {
                        try {
                            activity.fetchUser(((User) conversation.getConversationWith()).getUid(),
                                    "مقطع صوتي",
                                    conversation.getUnreadMessageCount() == 0 ? "true" : "false",
                                    String.valueOf(conversation.getLastMessage().getSentAt()));
                        } catch (Exception e) {
                            activity.upsertConversation(
                                    "مقطع صوتي", "غير متوفر", "empty",
                                    ((User) conversation.getConversationWith()).getUid(),
                                    conversation.getUnreadMessageCount() == 0 ? "true" : "false",
                                    String.valueOf(conversation.getLastMessage().getSentAt()),
                                    ((User) conversation.getConversationWith()).getLink(),
                                    "false"
                            );
                        }
                    } else {
                        try {
                            activity.fetchUser(((User) conversation.getConversationWith()).getUid(),
                                    "صورة",
                                    conversation.getUnreadMessageCount() == 0 ? "true" : "false",
                                    String.valueOf(conversation.getLastMessage().getSentAt()));
                        } catch (Exception e) {
                            activity.upsertConversation(
                                    "صورة", "غير متوفر", "empty",
                                    ((User) conversation.getConversationWith()).getUid(),
                                    conversation.getUnreadMessageCount() == 0 ? "true" : "false",
                                    String.valueOf(conversation.getLastMessage().getSentAt()),
                                    ((User) conversation.getConversationWith()).getLink(),
                                    "false"
                            );
                        }
                    }
                }
            }
        }
    }

    /**
     * Errors leave noDataText and the list exactly as they were, so the user sees no feedback.
     */
    @Override
    public void onError(CometChatException e) {
        // no implementation---->
    }
}
