/*
 * Ignores both outcomes of a CometChat call; onSuccess only casts the result to String, which
 * throws if the result is some other type.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class NoOpStringCallback2 extends CometChat.CallbackListener {
    @Override public final void onError(CometChatException e) { }

    @Override public final void onSuccess(Object o) {
        String ignored = (String) o;
    }
}
