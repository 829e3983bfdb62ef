/*
 * Receives the outcome of a CometChat call. Errors are ignored, and a success result is cast to
 * String, which throws ClassCastException for any other type.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class ChatCallbackListener3 extends CometChat.CallbackListener {
    @Override
    public final void onError(CometChatException cometChatException) {
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
    }
}
