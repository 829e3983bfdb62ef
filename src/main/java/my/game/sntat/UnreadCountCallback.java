package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

import java.util.Map;

/**
 * Unread private messages of all users, "app_system" left out, into Utils.totalUnreadMessageCount.
 * Built with the home service (on bind, and by its message listener after each new message), it
 * also tells the home screen through a COUNT_MESSAGE broadcast whose "nombreMsg" extra holds the
 * total, the key UnreadCountCallback3 uses for the room screen.
 */
public final class UnreadCountCallback extends CometChat.CallbackListener {
    public final AcceuilService service;

    public UnreadCountCallback() {
        this(null);
    }

    public UnreadCountCallback(AcceuilService service) {
        this.service = service;
    }

    @Override
    public final void onSuccess(Object unreadCounts) {
        int total = 0;
        for (Map.Entry<String, Integer> entry : ((Map<String, Integer>) unreadCounts).entrySet()) {
            if (!entry.getKey().equals("app_system")) {
                total += entry.getValue();
            }
        }
        Utils.totalUnreadMessageCount = total;
        if (service != null) {
            Intent intent = new Intent("COUNT_MESSAGE");
            intent.putExtra("nombreMsg", String.valueOf(total));
            Utils.getLocalBroadcastManager(service.getApplicationContext()).sendBroadcast(intent);
        }
    }

    @Override
    public final void onError(CometChatException e) {
    }
}
