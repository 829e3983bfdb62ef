/*
 * CometChat callback for calls returning a String that discards both the result and any error.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class IgnoringCallbackListener extends CometChat.CallbackListener<String> {
    @Override
    public final void onSuccess(String str) {
    }

    @Override
    public final void onError(CometChatException cometChatException) {
    }
}
