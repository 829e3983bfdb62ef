/*
 * CometChat string callback that ignores both success and error, for calls whose outcome needs no
 * handling.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class SilentCallback extends CometChat.CallbackListener<String> {

    @Override
    public void onSuccess(String value) {

    }

    @Override
    public void onError(CometChatException e) {

    }
}
