/*
 * CometChat callback for a String result: onSuccess only copies the value into a local variable,
 * and onError does nothing.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class CometChatCallback3 extends CometChat.CallbackListener<String> {
    @Override
    public void onSuccess(String getFriendResponse) {
        String str=getFriendResponse;
    }

    @Override
    public void onError(CometChatException e) {
    }
}
