/*
 * Runs one of two loops that repost themselves through the activity's handler, chosen by action: 0
 * auto-scrolls the message list of AccueilCompteurActivity and raises the counter of each item it
 * passes, and any other value advances the sixty-second recording timer of
 * ChattingPrivateActivity. The activity is cast according to action, so it must be of the matching
 * type or run throws ClassCastException.
 */
package my.game.sntat;

import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class AutoScrollTask implements Runnable {
    public final AppCompatActivity activity;
    public final int action;

    public AutoScrollTask(AppCompatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AccueilCompteurActivity accueilCompteurActivity = (AccueilCompteurActivity) activity;
                RecyclerView recycler = accueilCompteurActivity.messageRecycler;
                if (recycler != null) {
                    accueilCompteurActivity.currentIndex = ((LinearLayoutManager) recycler.getLayoutManager()).findLastVisibleItemPosition();
                    int itemCount = accueilCompteurActivity.messageRecycler.getAdapter().getItemCount();
                    // pendingIndex trails the last visible position and moves one step per 60 ms
                    // tick, so each passed item is counted once per lap; after a reset to -1 the
                    // first tick fails the bounds check and only moves it to 0.
                    if (accueilCompteurActivity.pendingIndex < accueilCompteurActivity.currentIndex) {
                        if (accueilCompteurActivity.pendingIndex >= 0 && accueilCompteurActivity.pendingIndex < accueilCompteurActivity.publicities.size()) {

                            ((SearchItem) accueilCompteurActivity.publicities.get(accueilCompteurActivity.pendingIndex)).counter = ((SearchItem) accueilCompteurActivity.publicities.get(accueilCompteurActivity.pendingIndex)).counter + 1;
                            accueilCompteurActivity.pubAdapter.notifyItemChanged(accueilCompteurActivity.pendingIndex);
                            accueilCompteurActivity.pubAdapter.notifyDataSetChanged();
                        }
                        accueilCompteurActivity.pendingIndex++;
                    }

                    // At the final item a lap ends: the list jumps back to position 0 and counting
                    // restarts. Otherwise it scrolls 15 pixels toward negative x, which is about
                    // 250 pixels per second at one tick every 60 ms.
                    if (accueilCompteurActivity.currentIndex == itemCount - 1) {
                        accueilCompteurActivity.pendingIndex = -1;
                        accueilCompteurActivity.messageRecycler.scrollToPosition(0);
                    } else {
                        accueilCompteurActivity.messageRecycler.smoothScrollBy(-15, 0);
                    }
                }
                accueilCompteurActivity.handler.postDelayed(this, 60);
            break;
            default:
                ChattingPrivateActivity chattingPrivateActivity = (ChattingPrivateActivity) activity;
                if (chattingPrivateActivity.recording) {
                    long elapsedRealtime = SystemClock.elapsedRealtime() - chattingPrivateActivity.recordStartTime;
                    double d = elapsedRealtime / ((double) 1000);
                    // Progress is the percentage of the 60 s limit: 30000 ms gives 30.0 s, and 100
                    // × 30 / 60 = 50.
                    chattingPrivateActivity.audioSeekBar.setProgress((int) ((100.0d * d) / 60.0d));
                    // At the limit the recording is stopped and sent, and the loop is not
                    // reposted; once recording is false, nothing is reposted either.
                    if (elapsedRealtime >= 60000) {
                        ChattingPrivateActivity.stopRecordingAndSend(chattingPrivateActivity);
                    } else {
                        chattingPrivateActivity.handler.postDelayed(this, 10);
                    }
                }
            break;
        }
    }
}
