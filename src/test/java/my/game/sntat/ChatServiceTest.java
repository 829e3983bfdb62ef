package my.game.sntat;

import static org.junit.Assert.assertEquals;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.core.ConversationsRequest;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Conversation;
import com.cometchat.chat.models.TextMessage;
import com.cometchat.chat.models.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Issue 12: a chat message sent by one user reaches the other user's listener and conversation list. */
@RunWith(SntatTestRunner.class)
public class ChatServiceTest {
    static <T> CometChat.CallbackListener<T> into(List<Object> out) {
        return new CometChat.CallbackListener<T>() {
            @Override
            public void onSuccess(T result) {
                out.add(result);
            }

            @Override
            public void onError(CometChatException e) {
                out.add(e);
            }
        };
    }

    @Test
    public void messageReachesReceiverListenerAndConversations() throws Exception {
        List<Object> done = new ArrayList<>();
        List<TextMessage> received = new ArrayList<>();
        CometChat.login("lina7", into(done));
        CometChat.addMessageListener("lina7", new CometChat.MessageListener() {
            @Override
            public void onTextMessageReceived(TextMessage message) {
                received.add(message);
            }
        });
        CometChat.login("samir7", into(done));
        TextMessage message = new TextMessage("lina7", "salut Lina", "user");
        message.setMetadata(new JSONObject().put("type", "msgPV").put("border", "false"));
        CometChat.sendMessage(message, into(done));
        Screens.waitFor(() -> received.size() == 1 && done.size() == 3);
        assertEquals("salut Lina", received.get(0).getText());
        assertEquals("samir7", received.get(0).getSender().getUid());
        assertEquals("msgPV", received.get(0).getMetadata().getString("type"));

        CometChat.login("lina7", into(done));
        List<Object> pages = new ArrayList<>();
        new ConversationsRequest.ConversationsRequestBuilder().setLimit(20).setConversationType("user").build().fetchNext(into(pages));
        CometChat.getUnreadMessageCountForAllUsers(into(pages));
        Screens.waitFor(() -> pages.size() == 2);
        @SuppressWarnings("unchecked")
        List<Conversation> conversations = (List<Conversation>) pages.get(0);
        assertEquals(1, conversations.size());
        assertEquals("samir7", ((User) conversations.get(0).getConversationWith()).getUid());
        assertEquals("salut Lina", ((TextMessage) conversations.get(0).getLastMessage()).getText());
        assertEquals(1, conversations.get(0).getUnreadMessageCount());
        HashMap<String, Integer> unread = new HashMap<>();
        unread.put("samir7", 1);
        assertEquals(unread, pages.get(1));
        CometChat.removeMessageListener("lina7");
    }
}
