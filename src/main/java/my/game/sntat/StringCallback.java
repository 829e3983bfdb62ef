/*
 * CometChat listener whose error handler is empty and whose success handler casts the result to
 * String.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class StringCallback extends CometChat.CallbackListener {
    @Override
    public final void onError(CometChatException e) {
    }

    @Override
    public final void onSuccess(Object result) {

        String value = (String) result;
    }
}
