/*
 * Caches the views of one user row (two text views, a shaped avatar, four icon images and the row
 * layout), each found once by id at construction. Binding a recycled row therefore never searches
 * the view tree again.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class UserViewHolder6 extends RecyclerView.ViewHolder {

    public final TextView nameView, parrainView;
    public final ShapeableImageView avatar;
    public final ImageView messageIcon, deleteFriendIcon,badgeView,frameImage;
    public final LinearLayout userLayout;

    /**
     * Every id must exist in the inflated row layout; otherwise findViewById returns null and the
     * matching field stays null.
     */
    public UserViewHolder6(View view) {
        super(view);
        nameView = view.findViewById(R.id.nameU);
        messageIcon = view.findViewById(R.id.iconToSendMsg);
        userLayout = view.findViewById(R.id.thisUserLayout);
        avatar = view.findViewById(R.id.imageU);
        parrainView = view.findViewById(R.id.parrainU);
        deleteFriendIcon = view.findViewById(R.id.iconToDeleteFriend);
        badgeView = view.findViewById(R.id.badgetView);
        frameImage = view.findViewById(R.id.cadreuserimage);
    }


}
