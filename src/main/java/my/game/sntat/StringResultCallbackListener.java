/*
 * A CometChat callback for String results that ignores both the success value and any error.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class StringResultCallbackListener extends CometChat.CallbackListener<String> {

    @Override
    public void onSuccess(String s) {
    }

    @Override
    public void onError(CometChatException e) {
    }
}
