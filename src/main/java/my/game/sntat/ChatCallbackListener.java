/*
 * A CometChat callback for String results that ignores both success values and errors, taking no
 * action on either.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class ChatCallbackListener extends CometChat.CallbackListener<String> {
    @Override
    public final void onSuccess(String success){}

    @Override
    public final void onError(CometChatException exception){}
}
