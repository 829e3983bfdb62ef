package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Sums unread counts over every key except "app_system" and publishes the total in
 * Utils.totalUnreadMessageCount.
 */
public final class UnreadCountCallback6 extends CometChat.CallbackListener<Object> {
    @Override
    public final void onError(CometChatException exception) {
    }

    @Override
    public final void onSuccess(Object unreadCounts) {
        HashMap<String, Integer> counts = (HashMap<String, Integer>)unreadCounts;
        // The total restarts from zero on each success, so the shared value is replaced rather
        // than added to. Errors leave the previous total as it was.
        int totalUnreadCount = 0;

        Set<String> keys = counts.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!key.equals("app_system")) {
                totalUnreadCount += counts.get(key).intValue();
            }
        }

        Utils.totalUnreadMessageCount = totalUnreadCount;
    }
}
