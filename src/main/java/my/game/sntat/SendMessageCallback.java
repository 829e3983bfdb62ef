package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.CustomMessage;

public final class SendMessageCallback extends CometChat.CallbackListener {
    @Override
    public final void onError(CometChatException cometChatException) {
    }

    @Override
    public final void onSuccess(Object obj) {
        CustomMessage customMessage = (CustomMessage) obj;
    }
}
