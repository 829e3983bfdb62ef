/*
 * Discards both outcomes of a CometChat string callback; neither the success result nor the error
 * triggers any action.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class IgnoringStringCallback extends CometChat.CallbackListener<String> {
    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onError(CometChatException cometChatException) {
    }
}
