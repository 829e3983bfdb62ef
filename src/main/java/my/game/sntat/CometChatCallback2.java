package my.game.sntat;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

// Rappel CometChat dont le résultat est ignoré.
public final class CometChatCallback2 extends CometChat.CallbackListener {

    /**
     * Failures are dropped, so the caller gets no signal when the request fails.
     */
    @Override
    public final void onError(CometChatException e) {
    }

    @Override
    public final void onSuccess(Object o) {
        // The cast assumes the result is a String. Any other type throws ClassCastException here.
        String response = (String) o;
        // response variable ignorée, non utilisée ici.
    }
}
