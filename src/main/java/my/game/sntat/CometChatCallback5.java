/*
 * CometChat callback whose success handler only casts the result to a String; onError takes no
 * action.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class CometChatCallback5 extends CometChat.CallbackListener {

    @Override
    public final void onSuccess(Object object) {
        // Throws ClassCastException if the result is not a String.
        String successMessage = (String) object;
    }

    @Override
    public final void onError(CometChatException cometChatException) {

    }
}
