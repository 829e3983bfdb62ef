/*
 * Lifecycle Observer that shows or hides the member-management icons of one row each time the
 * observed list changes. If any list element passes the KeyMatchPredicate built from the row's
 * FriendInfo2, all four icons are hidden. Otherwise the remove and block icons are shown, and
 * exactly one of the set-admin and cancel-admin icons appears, chosen by the settings admin flag.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import java.util.List;

public final class NotifVisibilityObserver implements Observer {
    public final FriendInfo2 settings;
    public final UserViewHolder7 iconViews;

    public NotifVisibilityObserver(FriendInfo2 settings, UserViewHolder7 iconViews) {
        this.settings = settings;
        this.iconViews = iconViews;
    }

    @Override
    public final void onChanged(Object value) {
        boolean anyMatch = ((List) value).stream().anyMatch(new KeyMatchPredicate(settings, 7));
        UserViewHolder7 iconViews = this.iconViews;
        if (anyMatch) {
            try {
                iconViews.setAdminIcon.setVisibility(View.GONE);
                iconViews.cancelSetAdminIcon.setVisibility(View.GONE);
                iconViews.removeMemberIcon.setVisibility(View.GONE);
                iconViews.blockIcon.setVisibility(View.GONE);
            } catch (Throwable unused) {
            }
            return;
        }
        iconViews.removeMemberIcon.setVisibility(View.VISIBLE);
        iconViews.blockIcon.setVisibility(View.VISIBLE);
        // Only the exact string "true" counts as admin, so "true" shows cancel-admin and hides
        // set-admin, and any other value does the reverse; a null admin field throws here.
        boolean equals = settings.admin.equals("true");
        ImageView setAdminIcon = iconViews.setAdminIcon;
        ImageView cancelSetAdminIcon = iconViews.cancelSetAdminIcon;
        if (equals) {
            cancelSetAdminIcon.setVisibility(View.VISIBLE);
            setAdminIcon.setVisibility(View.GONE);
        } else {
            cancelSetAdminIcon.setVisibility(View.GONE);
            setAdminIcon.setVisibility(View.VISIBLE);
        }
    }
}
