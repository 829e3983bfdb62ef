/*
 * CometChat callback for formulaireActivity that finishes a submit step. On success it saves the
 * session from the stored params map, extras map and tag string, then hides the progress bar.
 */
package my.game.sntat;

import android.view.View;
import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.User;

import android.widget.Toast;

import java.util.Map;

public final class FormSubmitListener extends CometChat.CallbackListener {
    public final String tag;
    public final Map params;
    public final formulaireActivity activity;
    /**
     * Both maps are passed to saveUserSession as given, followed by the tag.
     */
    public final Map extras;

    public FormSubmitListener(formulaireActivity formulaireactivity, String str, Map map, Map map2) {
        this.activity = formulaireactivity;
        this.tag = str;
        this.params = map;
        this.extras = map2;
    }

    /**
     * On error no session is saved; the progress bar is hidden and the error message is shown.
     */
    @Override
    public final void onError(CometChatException cometChatException) {
        formulaireActivity formulaireactivity = this.activity;
        formulaireactivity.progressBar.setVisibility(View.GONE);
        Toast.makeText(formulaireactivity, cometChatException.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The session comes from the stored fields, not from the returned User.
        User user = (User) obj;
        String str = this.tag;
        formulaireActivity formulaireactivity = this.activity;
        // The session is saved before the progress bar is hidden.
        formulaireactivity.saveUserSession(this.params, this.extras, str);
        formulaireactivity.progressBar.setVisibility(View.GONE);
    }
}
