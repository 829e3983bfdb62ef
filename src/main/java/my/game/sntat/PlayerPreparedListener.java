/*
 * Reacts to a MediaPlayer finishing preparation, with eventIndex deciding how the target object is
 * read. Indices 0 to 7 all treat target as a RoomChatTask: they start the player and show the
 * activity's playingIndicator once it reports playing. Any other index treats target as an
 * AddStoryActivity. It sizes and resets that activity's music seek bar, shows the track length,
 * sends message 1 to its handler, and toggles its musicPlayer between playing and paused.
 */
package my.game.sntat;

import android.media.MediaPlayer;
import android.view.View;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int eventIndex;
    /**
     * Its runtime type must match eventIndex, or the cast in onPrepared throws ClassCastException:
     * a RoomChatTask for 0 to 7, an AddStoryActivity for anything else.
     */
    public final Object target;

    public PlayerPreparedListener(Object target, int eventIndex) {
        this.eventIndex = eventIndex;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        int eventIndex = this.eventIndex;
        Object target = this.target;
        switch (eventIndex) {
            case 0: {
                RoomChatTask roomChatTask = (RoomChatTask) target;
                // getClass() throws NullPointerException here if target is null, before the player
                // is started. The cast alone would let null through.
                roomChatTask.getClass();
                mp.start();
                // The indicator is shown only when isPlaying() is already true right after
                // start(). Otherwise its visibility is left unchanged.
                if(mp.isPlaying()){
                    roomChatTask.activity.playingIndicator.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 1: {
                RoomChatTask roomChatTask = (RoomChatTask) target;
                roomChatTask.getClass();
                mp.start();
                if(mp.isPlaying()){
                    roomChatTask.activity.playingIndicator.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 2: {
                RoomChatTask roomChatTask = (RoomChatTask) target;
                roomChatTask.getClass();
                mp.start();
                if(mp.isPlaying()){
                    roomChatTask.activity.playingIndicator.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 3: {
                RoomChatTask roomChatTask = (RoomChatTask) target;
                roomChatTask.getClass();
                mp.start();
                if(mp.isPlaying()){
                    roomChatTask.activity.playingIndicator.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 4: {
                RoomChatTask roomChatTask = (RoomChatTask) target;
                roomChatTask.getClass();
                mp.start();
                if(mp.isPlaying()){
                    roomChatTask.activity.playingIndicator.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 5: {
                RoomChatTask roomChatTask = (RoomChatTask) target;
                roomChatTask.getClass();
                mp.start();
                if(mp.isPlaying()){
                    roomChatTask.activity.playingIndicator.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 6: {
                RoomChatTask roomChatTask = (RoomChatTask) target;
                roomChatTask.getClass();
                mp.start();
                if(mp.isPlaying()){
                    roomChatTask.activity.playingIndicator.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 7: {
                RoomChatTask roomChatTask = (RoomChatTask) target;
                roomChatTask.getClass();
                mp.start();
                if(mp.isPlaying()){
                    roomChatTask.activity.playingIndicator.setVisibility(View.VISIBLE);
                }
                break;
            }

            default:
                AddStoryActivity addStoryActivity = (AddStoryActivity) target;
                // Read from the activity's musicPlayer rather than from mp, in milliseconds. The
                // seek bar range is therefore in milliseconds too, so a 3:05 track gives a max of
                // 185000.
                int duration = addStoryActivity.musicPlayer.getDuration();
                addStoryActivity.musicSeekBar.setMax(duration);
                // Shown as mm:ss, with an hours field added once the track lasts an hour or more,
                // so 3700000 ms shows "1:01:40". No time zone is involved.
                int totalSeconds = duration / 1000;
                addStoryActivity.musicDurationText.setText(totalSeconds >= 3600
                        ? String.format("%d:%02d:%02d", totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60)
                        : String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60));
                addStoryActivity.musicSeekBar.setProgress(0);
                addStoryActivity.musicSeekBar.setEnabled(true);
                // The handler gets message 1 only after the bar already has its new max, a
                // progress of 0 and is enabled.
                addStoryActivity.handler.sendEmptyMessage(1);
                // This toggles rather than always starting, so a player that is already playing is
                // paused. An IllegalStateException from either call is swallowed, which leaves the
                // seek bar set up but playback unchanged.
                try {
                    if (addStoryActivity.musicPlayer.isPlaying()) {
                        addStoryActivity.musicPlayer.pause();
                    } else {
                        addStoryActivity.musicPlayer.start();
                    }
                } catch (IllegalStateException ignored) {
                }
                return;

        }
    }
}
