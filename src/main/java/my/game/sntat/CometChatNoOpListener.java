/*
 * Swallows the result of a CometChat call: success and error callbacks both do nothing, so every
 * outcome is dropped.
 */
package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

public final class CometChatNoOpListener extends CometChat.CallbackListener<String> {
    @Override public void onSuccess(String result) {}
    @Override public void onError(CometChatException e) {}
}
