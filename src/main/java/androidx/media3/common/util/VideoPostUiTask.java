package androidx.media3.common.util;

import android.app.Activity;

import my.game.sntat.PostViewHolder;
import my.game.sntat.RecyclePubAccAdapter;
import my.game.sntat.VideoStarter;

/**
 * UI tasks chosen by code: 14 and 15 start the compressed video as VideoStarter 0 and 1 do; 16
 * binds a feed post's row again.
 */
public final class VideoPostUiTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int code;

    public VideoPostUiTask(Object first, Object second, Object third, int code) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 16) {
            ((RecyclePubAccAdapter) first).notifyItemChanged(((PostViewHolder) third).getAdapterPosition());
        } else {
            new VideoStarter((Activity) third, (String) second, code - 14).run();
        }
    }
}
