/*
 * Callback for a CometChat call returning a String; both handlers have empty bodies, so the result
 * and any exception are ignored.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class CometChatCallback extends CometChat.CallbackListener<String> {


    @Override
    public final void onError(final CometChatException e) {


    }

    @Override
    public final void onSuccess(final  String result) {


    }
}
