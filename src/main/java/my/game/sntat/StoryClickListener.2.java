package my.game.sntat;

import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Pause handler for voice messages. kind 0 drives pauseAudio, playAudio and seekBar. Any other
 * kind drives the other* views.
 */
public final class StoryClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatMessageAdapter player;
    public final MessageViewHolder holder;

    public StoryClickListener(ChatMessageAdapter player,  MessageViewHolder holder, int kind) {
        this.kind = kind;
        this.player = player;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0 -> {
                ChatMessageAdapter player = this.player;
                MessageViewHolder holder = this.holder;

                holder.pauseAudio.setVisibility(View.GONE);
                holder.playAudio.setVisibility(View.VISIBLE);
                // Pause only while playing, because MediaPlayer.pause in a wrong state raises an
                // error.
                if (player.mediaPlayer.isPlaying()){
                    player.mediaPlayer.pause();
                }

                // interrupt only requests a stop. The progress thread ends only if it checks its
                // interrupt flag.
                if (player.thread != null && player.thread.isAlive()) {
                    player.thread.interrupt();  // Signal the thread to stop
                }

                // Progress is reset to 0 even though playback is only paused, not rewound.
                holder.seekBar.setProgress(0);
                Glide.with(player.context)
                        .load(R.drawable.play_2)
                        .into(holder.playAudio);

            }
            default -> {
                ChatMessageAdapter player = this.player;
                MessageViewHolder holder = this.holder;
                holder.otherPauseAudio.setVisibility(View.GONE);
                holder.otherPlayAudio.setVisibility(View.VISIBLE);
                if (player.mediaPlayer.isPlaying()){
                    player.mediaPlayer.pause();
                }

                if (player.thread != null && player.thread.isAlive()) {
                    player.thread.interrupt();  // Signal the thread to stop
                }

                holder.otherSeekBar.setProgress(0);
                Glide.with(player.context)
                        .load(R.drawable.play_2)
                        .into(holder.playAudio);

            }
        }
    }
}
