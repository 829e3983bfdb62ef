/*
 * CometChat callback that ignores errors and, on success, casts the result to String without using
 * it further.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class CometChatCallback4 extends CometChat.CallbackListener {
    @Override
    public final void onError(CometChatException unCaughtE) {}

    @Override
    public final void onSuccess(Object result) {
        String response = (String) result;
    }
}
