package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

import java.util.HashMap;
import java.util.Set;

public final class UnreadCountCallback3 extends CometChat.CallbackListener {

    public final RoomMessageListener owner;

    public UnreadCountCallback3(RoomMessageListener roomMessageListener) {
        this.owner = roomMessageListener;
    }

    @Override
    public final void onError(CometChatException cometChatException) {
    }

    @Override
    public final void onSuccess(Object obj) {
        HashMap hashMap = (HashMap) obj;
        int i = 0;
        for (String str : (Set<String>) hashMap.keySet()) {
            if (!str.equals("app_system")) {
                i += ((Integer) hashMap.get(str)).intValue();
            }
        }
        Intent intent = new Intent("USER_RECIEVE_MSG_PRV");
        intent.putExtra("nombreMsg", String.valueOf(i));
        Utils.getLocalBroadcastManager(owner.service.getApplicationContext()).sendBroadcast(intent);
    }
}
