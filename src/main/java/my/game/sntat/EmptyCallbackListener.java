/*
 * CometChat callback whose error and success handlers both do nothing beyond casting a success
 * result to String.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class EmptyCallbackListener extends CometChat.CallbackListener {
    @Override // com.cometchat.chat.core.CometChat.CallbackListener
    public final void onError(CometChatException cometChatException) {
    }

    @Override // com.cometchat.chat.core.CometChat.CallbackListener
    public final void onSuccess(Object obj) {
        // A result that is not a String throws ClassCastException here.
        String str = (String) obj;
    }
}
