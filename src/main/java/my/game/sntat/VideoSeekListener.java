/*
 * Seek bar listener for AddStoryActivity's musicPlayer. It keeps the chosen start point at least
 * 15000 progress units before the end, stores that point in mediaMode, and seeks back to it once
 * progress passes it by more than 15000.
 */
package my.game.sntat;

import android.widget.SeekBar;

public final class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AddStoryActivity activity;

    public VideoSeekListener(AddStoryActivity addStoryActivity) {
        this.activity = addStoryActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        AddStoryActivity addStoryActivity = this.activity;
        if (z) {
            // With a max of 60000, dragging to 50000 fails 50000+15000<60000, so the player seeks
            // to 60000−17000=43000 and mediaMode becomes 43000. Dragging to 40000 passes the test
            // and is used as is.
            int max = seekBar.getMax() - 17000;
            if (i + 15000 < seekBar.getMax()) {
                addStoryActivity.musicPlayer.seekTo(i);
                addStoryActivity.mediaMode = i;
            } else {
                addStoryActivity.musicPlayer.seekTo(max);
                addStoryActivity.mediaMode = max;
            }
        }
        int i2 = addStoryActivity.mediaMode;
        // This runs for user and non-user progress changes alike. With mediaMode at 43000,
        // progress 58001 exceeds 58000 and seeks back to 43000, repeating a 15000-unit window.
        if (i > i2 + 15000) {
            addStoryActivity.musicPlayer.seekTo(i2);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // On release the same clamp is applied again, but mediaMode is left unchanged.
        this.activity.musicPlayer.seekTo(progress + 15000 < seekBar.getMax() ? progress : seekBar.getMax() - 17000);
    }
}
