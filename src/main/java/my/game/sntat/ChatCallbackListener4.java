/*
 * Chat SDK callback for a String result; its success and error handlers both ignore their argument
 * and do nothing.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class ChatCallbackListener4 extends CometChat.CallbackListener<String> {
    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onError(CometChatException exception) {
    }
}
