/*
 * Callback for CometChat calls whose outcome is ignored: errors are dropped, and a success result
 * is only cast to String.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class EmptyCometChatCallback extends CometChat.CallbackListener {

    @Override
    public final void onError(CometChatException e) {}

    @Override
    public final void onSuccess(Object object) {
        String itemCount = (String) object;
    }
}
