/*
 * Shows a chat member's picture and badge when posted; unlike AdminBadgeTask it looks up no admin
 * list, so every run makes both views visible.
 */
package androidx.media3.exoplayer.source;

import android.view.View;
import android.widget.ImageView;

import my.game.sntat.MessageAdapter3;

/** Posted by ImageLoadObserver for any other role (code 7): the member's picture and badge show. */
public final class MemberBadgeTask implements Runnable {
    public final MessageAdapter3 adapter;
    public final String code;
    public final ImageView imageView;
    public final ImageView badgeView;
    public final int kind;

    public MemberBadgeTask(MessageAdapter3 adapter, String code, ImageView imageView, ImageView badgeView, int kind) {
        this.adapter = adapter;
        this.code = code;
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Both views change together, so the picture never shows without its badge.
        imageView.setVisibility(View.VISIBLE);
        badgeView.setVisibility(View.VISIBLE);
    }
}
