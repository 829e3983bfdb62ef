/*
 * Accepts a CometChat call's result by casting it to String and discards it; errors are ignored
 * too.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class NoOpStringCallback extends CometChat.CallbackListener {
    @Override
    public void onSuccess(Object o) {
        String string = (String) o;
    }

    @Override
    public void onError(CometChatException exception) {
        // no implementation---->
    }
}
