package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

/**
 * CometChat callback whose result and errors are ignored.
 */
public final class NoOpCometListener extends CometChat.CallbackListener {
    @Override
    public void onSuccess(Object result) {
        // A result that is not a String throws ClassCastException here.
        String id = (String) result;
    }

    @Override
    public void onError(CometChatException e) {
    }
}
