/*
 * Reports audio playback progress for one message row. While the adapter's media player is
 * playing, it posts the current position to the main looper about every 10 ms, then posts a reset
 * once playback stops. The mode, 0 or any other value, is passed on to both posted runnables. Its
 * polling loop blocks the thread it runs on.
 */
package my.game.sntat;

import android.os.Handler;
import android.os.Looper;

public final class PlaybackProgressRunnable implements Runnable {
   public final int mode;
   public final ChatMessageAdapter player;
   public final MessageViewHolder callback;

   public PlaybackProgressRunnable(ChatMessageAdapter player, MessageViewHolder callback, int mode) { this.mode = mode; this.player = player; this.callback = callback; }

   @Override
   public final void run() {
      switch(mode) {
         case 0:
            Handler handler = new Handler(Looper.getMainLooper());
            // In mode 0, a null player skips polling and goes straight to the reset.
            if (player.mediaPlayer != null) {
               while(player.mediaPlayer.isPlaying()) {
                  long position = (long)player.mediaPlayer.getCurrentPosition();
                  handler.post(new ProgressRunnable(callback, position, 0));

                  try {
                     // The sleep paces updates to roughly 100 per second. An interrupt is only
                     // printed, so the loop keeps polling until the player stops.
                     Thread.sleep(10L);
                  } catch (InterruptedException exception) {
                     exception.printStackTrace();
                  }
               }
            }

            // Posts to the main looper run in order, so the reset runs after every progress update
            // already queued.
            handler.post(new ProgressResetRunnable(callback, 0));
            break;
         default:
            Handler mainHandler = new Handler(Looper.getMainLooper());

            while(player.mediaPlayer.isPlaying()) {
               long currentPosition = (long) player.mediaPlayer.getCurrentPosition();
               mainHandler.post(new ProgressRunnable(callback, currentPosition, 1));

               try {
                  Thread.sleep(10L);
               } catch (InterruptedException exception) {
                  exception.printStackTrace();
               }
            }

            mainHandler.post(new ProgressResetRunnable(callback, 1));
      }

   }
}
