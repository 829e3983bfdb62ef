/*
 * CometChat callback for String results whose onSuccess and onError bodies are both empty, so
 * neither outcome has any effect.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class ChatCallbackListener5 extends CometChat.CallbackListener<String> {
    @Override
    public final void onError(CometChatException e) {

    }

    @Override
    public final void onSuccess(String message) {

    }
}
