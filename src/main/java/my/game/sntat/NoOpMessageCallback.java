/*
 * Provides a CometChat callback that ignores both success and error, for calls whose outcome needs
 * no handling.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class NoOpMessageCallback extends CometChat.CallbackListener {

    // The result is not used.
    @Override
    public final void onSuccess(Object msg) {
    }

    /**
     * Errors are dropped as well, so a failed call leaves no trace.
     */
    @Override
    public final void onError(CometChatException e) {
    }
}
