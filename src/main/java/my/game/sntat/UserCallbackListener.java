/*
 * Carries the form maps and userId through a CometChat user call back to formulaireActivity. On
 * success it saves the user session from that data and then hides the progress bar. On error it
 * hides the bar and shows the error message in a short toast, without saving anything.
 */
package my.game.sntat;

import android.view.View;
import android.widget.Toast;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.User;

import java.util.Map;

public final class UserCallbackListener extends CometChat.CallbackListener<User> {

    public final formulaireActivity activity;
    public final Map extraData;
    public final Map formData;
    public final String userId;

    public UserCallbackListener(formulaireActivity activity, String userId, Map formData, Map extraData) {
        this.activity = activity;
        this.userId = userId;
        this.formData = formData;
        this.extraData = extraData;
    }

    @Override
    public void onSuccess(User user) {
        String userId = this.userId;
        formulaireActivity activity = this.activity;
        // The session is built from the values captured at construction, not from the returned
        // User, and is saved before the progress bar is hidden.
        activity.saveUserSession(formData, extraData, userId);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(CometChatException e) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
