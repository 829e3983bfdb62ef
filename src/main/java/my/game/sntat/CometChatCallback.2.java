package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

/**
 * Errors are ignored; success only casts its result to String.
 */
public final class CometChatCallback extends CometChat.CallbackListener {
    @Override
    public final void onError(CometChatException cometChatException) {
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
    }
}
