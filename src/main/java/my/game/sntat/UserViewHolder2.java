/*
 * Caches the child views of one user row, found by id when the holder is built, for the adapter
 * that binds each user and its two action icons.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class UserViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView avatarView;
    public final ImageView badgeView;
    public final ImageView deleteFriendIcon;
    public final TextView nameView;
    public final ImageView sendMessageIcon;
    public final TextView sponsorView;
    public final ImageView frameView;

    /**
     * Each id must exist in the inflated layout. findViewById returns null for a missing id, which
     * leaves that field null.
     */
    public UserViewHolder2(View view) {
        super(view);
        this.nameView = (TextView) view.findViewById(R.id.nameU);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.thisUserLayout);
        this.avatarView = (ImageView) view.findViewById(R.id.imageU);
        this.deleteFriendIcon = (ImageView) view.findViewById(R.id.iconToDeleteFriend);
        this.sendMessageIcon = (ImageView) view.findViewById(R.id.iconToSendMsg);
        this.sponsorView = (TextView) view.findViewById(R.id.parrainU);
        this.badgeView = (ImageView) view.findViewById(R.id.badgetView);
        this.frameView = (ImageView) view.findViewById(R.id.cadreuserimage);
    }
}
