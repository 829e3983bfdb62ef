/*
 * Reacts to a MediaPlayer finishing playback in one of two screens, with type choosing which one.
 */
package my.game.sntat;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final AppCompatActivity activity;

    public MediaCompletionListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     *
     * @param mediaPlayer the MediaPlayer that reached the end of the file
     */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Type 0 needs an AddStoryActivity and restarts its videoBackground, so playback repeats.
        // Any other type needs an AddVideoActivity and shows its playButton. A mismatched activity
        // throws ClassCastException.
        switch (type) {
            case 0:
                ((AddStoryActivity) activity).videoBackground.start();
                break;
            default:
                ((AddVideoActivity) activity).playButton.setVisibility(View.VISIBLE);
                break;
        }
    }
}
