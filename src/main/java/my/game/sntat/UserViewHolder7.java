/*
 * Caches the views for a user's name, shaped image, badge and frame, plus four action icons, once
 * per inflated row so binding code reads them from fields.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class UserViewHolder7 extends RecyclerView.ViewHolder {
    public final ImageView blockIcon;
    public final ImageView cancelSetAdminIcon;
    public final ImageView frameImage;
    public final TextView name;
    public final ImageView removeMemberIcon;
    public final ImageView setAdminIcon;
    public final ShapeableImageView userImage;
    public final ImageView badgeView;

    public UserViewHolder7(View view) {
        // Each lookup assumes the layout has that id with the matching view type. A missing id
        // leaves the field null, and a mismatched type throws ClassCastException on the cast.
        super(view);
        this.name = (TextView) view.findViewById(R.id.nameU);
        this.blockIcon = (ImageView) view.findViewById(R.id.iconToBlock);
        this.setAdminIcon = (ImageView) view.findViewById(R.id.iconToSetAdmin);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.thisUserLayout);
        this.userImage = (ShapeableImageView) view.findViewById(R.id.imageU);
        this.cancelSetAdminIcon = (ImageView) view.findViewById(R.id.iconToCancelSetAdmin);
        this.removeMemberIcon = (ImageView) view.findViewById(R.id.removeMember);
        this.badgeView = (ImageView) view.findViewById(R.id.badgetView);
        this.frameImage = (ImageView) view.findViewById(R.id.cadreuserimage);
    }
}
