/*
 * Hides the owning activity's playingIndicator once a MediaPlayer finishes playing. An instance is
 * registered as the player's completion listener and reaches the view through owner.activity.
 */
package my.game.sntat;

import android.media.MediaPlayer;
import android.view.View;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Chooses a switch branch, but every branch, the default included, does the same hide, so any
     * int value gives the same result.
     */
    public final int action;

    public final RoomChatTask  owner;

    public PlaybackCompletionListener(RoomChatTask owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // owner.activity and its playingIndicator must be set by the time playback completes, or
        // the call below throws a NullPointerException.
        switch (action) {
        case 0:
            owner.activity.playingIndicator.setVisibility(View.GONE);
            break;
        case 1:
            owner.activity.playingIndicator.setVisibility(View.GONE);
            break;
        case 2:
            owner.activity.playingIndicator.setVisibility(View.GONE);
            break;
        case 3:
            owner.activity.playingIndicator.setVisibility(View.GONE);
            break;
        case 4:
            owner.activity.playingIndicator.setVisibility(View.GONE);
            break;
        case 5:
            owner.activity.playingIndicator.setVisibility(View.GONE);
            break;
        case 6:
            owner.activity.playingIndicator.setVisibility(View.GONE);
            break;
        default:
            owner.activity.playingIndicator.setVisibility(View.GONE);
            break;
    }
    }
}
