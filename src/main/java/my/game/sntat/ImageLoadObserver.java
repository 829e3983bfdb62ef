/*
 * Reacts to a changed list of users by posting one or two tasks to the related activity's UI
 * thread. For kind 0, a "second" admin role posts an AdminBadgeTask that also receives the list,
 * while any other role posts a MemberBadgeTask without it. For kind 1, a VisibilityRunnable in
 * mode 0 is posted when no user matches FilterPredicate(2), and one in mode 1 when the list is
 * empty. Anything thrown while posting is dropped.
 */
package my.game.sntat;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import java.util.List;
import androidx.media3.exoplayer.audio.AdminBadgeTask;
import androidx.media3.exoplayer.source.MemberBadgeTask;

/**
 * LiveData observer with two modes fixed by the constructor. Kind 0 takes an MessageAdapter3
 * and a String extra; kind 1 takes a UserInfoCallback and a third ImageView. The casts in
 * onChanged depend on that pairing.
 */
public final class ImageLoadObserver implements Observer {
    /**
     * Either 0 or 1, set only by which constructor runs.
     */
    public final int kind;
    public final Object source;
    public final ImageView imageView;
    public final ImageView badgeView;
    public final Object extra;

    public ImageLoadObserver(UserInfoCallback source, ImageView imageView, ImageView badgeView, ImageView extra) {
        kind = 1;
        this.source = source;
        this.imageView = imageView;
        this.badgeView = badgeView;
        this.extra = extra;
    }

    public ImageLoadObserver(MessageAdapter3 source, String extra, ImageView imageView, ImageView badgeView) {
        kind = 0;
        this.source = source;
        this.extra = extra;
        this.imageView = imageView;
        this.badgeView = badgeView;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                MessageAdapter3 source = (MessageAdapter3)this.source;
                String extra = (String)this.extra;
                ImageView imageView = this.imageView;
                ImageView badgeView = this.badgeView;
                List users = (List)o;
                if (Utils.getRoleAdmin().equals("second")) {
                    try {
                        source.activity.runOnUiThread(new AdminBadgeTask(source, extra, users, imageView, badgeView, 3));
                    } catch (Throwable e) {
                    }
                } else  {
                    source.activity.runOnUiThread(new MemberBadgeTask(source, extra, imageView, badgeView, 7));
                }
                break;
            }
            default: {
                UserInfoCallback source = (UserInfoCallback)this.source;
                ImageView extra = (ImageView)this.extra;
                List users = (List)o;
                // The two checks are independent. An empty list passes both, since noneMatch is
                // true when there are no elements, so mode 0 is posted and then mode 1.
                if (users.stream().noneMatch(new FilterPredicate(2))) {
                    try {
                        ((RoomChattingActivity) source.activity).runOnUiThread(new VisibilityRunnable(this.imageView, this.badgeView, extra, 0));
                    } catch (Throwable e) {
                    }
                }
                if (users.isEmpty()) {
                    try {
                        ((RoomChattingActivity) source.activity).runOnUiThread(new VisibilityRunnable(this.imageView, this.badgeView, extra, 1));
                    } catch (Throwable e) {
                    }
                }
                break;
            }
        }
    }
}
