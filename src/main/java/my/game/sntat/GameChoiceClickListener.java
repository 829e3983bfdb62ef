/*
 * Handles two ChoixChatGame buttons, chosen by type. Type 0 enters the chat rooms when
 * Utils.goToRoom allows it; any other type moves on through goToNextCondition only once the
 * current user has a login date, a token and an id.
 */
package my.game.sntat;

import android.view.View;
import android.widget.Toast;

public final class GameChoiceClickListener implements View.OnClickListener {

    public final int type;
    public final ChoixChatGame activity;

    public GameChoiceClickListener(ChoixChatGame activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        switch (type) {
            case 0: {
                ChoixChatGame aCCG = activity;
                // Any value other than "false" lets the user through; Utils.goToRoom must not be
                // null here, or equals throws.
                if (!Utils.goToRoom.equals("false")) {
                    aCCG.progressBar.setVisibility(View.VISIBLE);
                    // Disabling the button while the progress bar shows keeps further taps from
                    // starting more DelayTimers.
                    aCCG.chatRoomButton.setEnabled(false);
                    new DelayTimer(aCCG, 3000, 1).start();
                } else Toast.makeText(aCCG.getApplicationContext(), R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                ChoixChatGame aCCG = activity;
                // If any of the three values is null, getCurrentUserNotif is called with this
                // listener's tag in place of goToNextCondition.
                if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null)
                    Utils.getCurrentUserNotif(aCCG.getApplicationContext(), "goToGameClickListener");
                else aCCG.goToNextCondition();
                return;
            }
        }
    }
}
