/*
 * Holds the views of one user row for a RecyclerView. Each view is looked up once by id when the
 * holder is created, so binding code can set the name, avatar, badge, role image and the block,
 * unblock, set-admin and cancel-admin icons without searching the layout again.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class UserViewHolder5 extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ShapeableImageView avatar;
    public final ImageView roleImage, badgeView;
    public final ImageView blockIcon, unblockIcon, setAdminIcon, cancelAdminIcon;

    /**
     * findViewById returns null for an id that the inflated layout lacks, so a field is null
     * unless itemView contains that id.
     */
    public UserViewHolder5(@NonNull View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.nameU);
        avatar = itemView.findViewById(R.id.imageU);
        badgeView = itemView.findViewById(R.id.badgetView);
        roleImage = itemView.findViewById(R.id.cadreuserimage);

        blockIcon = itemView.findViewById(R.id.iconToBlock);
        unblockIcon = itemView.findViewById(R.id.deblocMember);
        setAdminIcon = itemView.findViewById(R.id.iconToSetAdmin);
        cancelAdminIcon = itemView.findViewById(R.id.iconToCancelSetAdmin);

        LinearLayout thisUserLayout = itemView.findViewById(R.id.thisUserLayout);
    }
}
