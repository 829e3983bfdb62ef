package androidx.media3.exoplayer.audio;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

import my.game.sntat.Entity.AdminRoom;
import my.game.sntat.MessageAdapter3;

/**
 * Posted by ImageLoadObserver for a secondary room admin (code 3): the member's picture and badge
 * show, as for everyone, unless the member (code) is itself one of the room's admins.
 */
public final class AdminBadgeTask implements Runnable {
    public final MessageAdapter3 adapter;
    public final String code;
    public final List admins;
    public final ImageView imageView;
    public final ImageView badgeView;
    public final int kind;

    public AdminBadgeTask(MessageAdapter3 adapter, String code, List admins, ImageView imageView, ImageView badgeView, int kind) {
        this.adapter = adapter;
        this.code = code;
        this.admins = admins;
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (Object admin : admins) {
            if (admin instanceof AdminRoom && code != null && code.equals(((AdminRoom) admin).idUser)) {
                return;
            }
        }
        imageView.setVisibility(View.VISIBLE);
        badgeView.setVisibility(View.VISIBLE);
    }
}
