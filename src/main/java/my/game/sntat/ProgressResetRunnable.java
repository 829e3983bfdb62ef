package my.game.sntat;

import android.view.View;

/**
 * Posted to the main thread once a voice message stops playing (PlaybackProgressRunnable): the
 * seek bar goes back to 0 and the play icon replaces the pause icon. Kind picks the views the way
 * ProgressRunnable does: 0 the other user's (otherSeekBar), any other kind the own ones (seekBar).
 */
public final class ProgressResetRunnable implements Runnable {
    public final MessageViewHolder holder;
    public final int kind;

    public ProgressResetRunnable(MessageViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            holder.otherSeekBar.setProgress(0);
            holder.otherPauseAudio.setVisibility(View.GONE);
            holder.otherPlayAudio.setVisibility(View.VISIBLE);
        } else {
            holder.seekBar.setProgress(0);
            holder.pauseAudio.setVisibility(View.GONE);
            holder.playAudio.setVisibility(View.VISIBLE);
        }
    }
}
