/*
 * Sets a stored playback position on one of a message view holder's two seek bars when run. Kind 0
 * selects otherSeekBar and any other kind selects seekBar, with the long progress narrowed to int.
 */
package my.game.sntat;

public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final MessageViewHolder viewer;
    public final long progress;

    public ProgressRunnable(MessageViewHolder viewer, long j, int i) {
        this.kind = i;
        this.viewer = viewer;
        this.progress = j;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long j = this.progress;
        MessageViewHolder viewer = this.viewer;
        switch (i) {
            case 0:
                viewer.otherSeekBar.setProgress((int) j);
                return;
            default:
                viewer.seekBar.setProgress((int) j);
                return;
        }
    }
}
