/*
 * A CometChat string callback that ignores both success and error, for calls whose outcome needs
 * no handling.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class NoOpCallbackListener extends CometChat.CallbackListener<String> {
    @Override // com.cometchat.chat.core.CometChat.CallbackListener
    public void onSuccess(String str) {
    }

    @Override // com.cometchat.chat.core.CometChat.CallbackListener
    public void onError(CometChatException cometChatException) {
    }
}
