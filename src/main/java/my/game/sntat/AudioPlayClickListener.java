/*
 * Starts playback of one chat audio message when its play control is tapped, using the MediaPlayer
 * and thread fields held on the shared ChatMessageAdapter. actionId 0 drives the playAudio,
 * pauseAudio and seekBar views and reuses the adapter's player. Any other value drives the "other"
 * set of views and swaps in a fresh player. Both paths set the data source, prepare, size the seek
 * bar, start playback, and then launch a PlaybackProgressRunnable on a new thread stored back on
 * the adapter.
 */
package my.game.sntat;

import android.media.MediaPlayer;
import android.view.View;

public final class AudioPlayClickListener implements View.OnClickListener
{
    public final int actionId;
    public final ChatMessageAdapter audioHost;
    public final MessageViewHolder viewHolder;
    public final AudioItem audioItem;

    public AudioPlayClickListener(final ChatMessageAdapter audioHost, final MessageViewHolder viewHolder, final AudioItem audioItem, final int actionId) {
        this.actionId = actionId;
        this.audioHost = audioHost;
        this.viewHolder = viewHolder;
        this.audioItem = audioItem;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            default: {
                this.audioHost.getClass();
                // The icons switch to pause before playback starts, and are switched back if the
                // player throws.
                this.viewHolder.otherPauseAudio.setVisibility(View.VISIBLE);
                this.viewHolder.otherPlayAudio.setVisibility(View.GONE);
                final ChatMessageAdapter audioHost = this.audioHost;
                try {
                    // The old player is held here so it is released only after the adapter field
                    // already points at its replacement.
                    final MediaPlayer previous = audioHost.mediaPlayer;
                    (audioHost.mediaPlayer = new MediaPlayer()).reset();
                    if (previous != null) { previous.release(); }
                    this.audioHost.mediaPlayer.setDataSource(this.audioItem.audioUrl);
                    // prepare() is synchronous and waits until the source is ready; failures from
                    // setDataSource, prepare or start all end in the catch below.
                    this.audioHost.mediaPlayer.prepare();
                    // getDuration is in milliseconds, the same unit as playback positions; for
                    // example, a 12.5 s clip gives a seek bar max of 12500.
                    this.viewHolder.otherSeekBar.setMax((int)this.audioHost.mediaPlayer.getDuration());
                    // The progress thread starts only after start() succeeds, so no thread is
                    // created when the catch runs.
                    this.audioHost.mediaPlayer.start();
                    (this.audioHost.thread = new Thread(new PlaybackProgressRunnable(this.audioHost, this.viewHolder, 1))).start();
                }
                catch (Exception ex) {
                    this.viewHolder.otherPauseAudio.setVisibility(View.GONE);
                    this.viewHolder.otherPlayAudio.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 0: {
                this.audioHost.getClass();
                this.viewHolder.pauseAudio.setVisibility(View.VISIBLE);
                this.viewHolder.playAudio.setVisibility(View.GONE);
                final ChatMessageAdapter audioHost2 = this.audioHost;
                try {
                    // reuses the adapter's current player, creating it if absent
                    if (audioHost2.mediaPlayer == null) { audioHost2.mediaPlayer = new MediaPlayer(); }
                    // reset() puts a reused player back into the idle state, which setDataSource
                    // requires.
                    audioHost2.mediaPlayer.reset();
                    this.audioHost.mediaPlayer.setDataSource(this.audioItem.audioUrl);
                    this.audioHost.mediaPlayer.prepare();
                    this.viewHolder.seekBar.setMax((int)this.audioHost.mediaPlayer.getDuration());
                    // The runnable gets flag 0 here and 1 in the other branch, matching the set of
                    // views this branch drives.
                    this.audioHost.mediaPlayer.start();
                    (this.audioHost.thread = new Thread(new PlaybackProgressRunnable(this.audioHost, this.viewHolder, 0))).start();
                }
                catch (Exception ex2) {
                    this.viewHolder.pauseAudio.setVisibility(View.GONE);
                    this.viewHolder.playAudio.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
