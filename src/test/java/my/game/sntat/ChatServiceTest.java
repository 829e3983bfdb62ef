package my.game.sntat;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import backend.BackEnd;

import com.cometchat.chat.core.CometChat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A chat message sent by one user (the private chat screen's send button) reaches the
 * other user's listener (the app's ServiceMessageListener, added as the home screen's service
 * connection adds it) and that user's conversation list (ListChatFriendActivity).
 */
@RunWith(SntatTestRunner.class)
public class ChatServiceTest {
    @Test
    public void messageReachesReceiverListenerAndConversationList() {
        Map<String, Object> samir = Accounts.signIn("Samir", "0611000001", "pw");
        Map<String, Object> lina = BackEnd.shared().newUser("Lina", "0611000002", "pw");
        String linaCode = (String) lina.get("codeparrainage");

        // Lina's phone: her chat session and the listener her home screen's service adds.
        List<AudioItem> heard = new ArrayList<>();
        AcceuilService linaService = Robolectric.buildService(AcceuilService.class).create().get();
        Utils.getLocalBroadcastManager(linaService).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getParcelableExtra("messagePV"));
            }
        }, new IntentFilter("NEW_MESSAGE"));
        CometChat.login(linaCode, null);
        CometChat.addMessageListener(linaCode, new ServiceMessageListener(linaService));

        // Samir's phone: the private chat with Lina, a text typed and sent.
        CometChat.login((String) samir.get("codeparrainage"), null);
        Utils.getCurrentUserNotif(RuntimeEnvironment.getApplication(), "init");
        Intent open = new Intent().putExtra("accueil", "yes").putExtra("visited_user_id", linaCode);
        ChattingPrivateActivity chat = Robolectric.buildActivity(ChattingPrivateActivity.class, open).setup().get();
        chat.messageInput.setText("salut Lina");
        chat.sendButton.performClick();
        Screens.waitFor(() -> heard.size() == 1 && !chat.messages.isEmpty());
        assertEquals("salut Lina", heard.get(0).message);
        assertEquals(samir.get("codeparrainage"), heard.get(0).senderCode);
        assertEquals("msgPV", heard.get(0).messageType);
        assertEquals("salut Lina", ((AudioItem) chat.messages.get(chat.messages.size() - 1)).message);

        // Lina's conversation list, once the phone is hers.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit().putString("userId", (String) lina.get("id"))
                .putString("userToken", (String) lina.get("token")).putString("userNom", "Lina").putString("userCodeParrainage", linaCode).commit();
        Utils.setCurrentUser(null);
        Utils.getCurrentUserNotif(RuntimeEnvironment.getApplication(), "init");
        CometChat.login(linaCode, null);
        ListChatFriendActivity list = Robolectric.buildActivity(ListChatFriendActivity.class, new Intent().putExtra("accueil", "yes")).setup().get();
        Screens.waitFor(() -> list.chatRecyclerView.getChildCount() == 1);
        ChatUserViewHolder row = (ChatUserViewHolder) list.chatRecyclerView.getChildViewHolder(list.chatRecyclerView.getChildAt(0));
        assertEquals("Samir", row.nameView.getText().toString());
        assertEquals("salut Lina", row.lastMsgView.getText().toString());
    }
}
