/*
 * Resolves every view of a member row once, in the constructor, so RoomMemberAdapter2 can set
 * text, images and icon visibility without repeated lookups. The fields are final and tied to the
 * one view this holder was built with.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one room_member_adapter row for RoomMemberAdapter2, looked up once. The
 * super-admin pair (iconToSetSuperAdmin, iconToRemoveSuperAdmin) sits beside the admin icons.
 */
public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ShapeableImageView avatar;
    public final ImageView badgeIcon;
    public final ImageView frameIcon;
    public final ImageView blockIcon;
    public final ImageView removeMemberIcon;
    public final ImageView setAdminIcon;
    public final ImageView cancelSetAdminIcon;
    public final ImageView setSuperAdminIcon;
    public final ImageView removeSuperAdminIcon;

    /**
     * findViewById gives null for any id the inflated layout lacks, and that only shows when the
     * adapter touches the field.
     */
    public MemberViewHolder(View view) {
        super(view);
        nameText = view.findViewById(R.id.nameU);
        avatar = view.findViewById(R.id.imageU);
        badgeIcon = view.findViewById(R.id.badgetView);
        // The frame image sits in the cadreuserimage view.
        frameIcon = view.findViewById(R.id.cadreuserimage);
        blockIcon = view.findViewById(R.id.iconToBlock);
        removeMemberIcon = view.findViewById(R.id.removeMember);
        setAdminIcon = view.findViewById(R.id.iconToSetAdmin);
        cancelSetAdminIcon = view.findViewById(R.id.iconToCancelSetAdmin);
        setSuperAdminIcon = view.findViewById(R.id.iconToSetSuperAdmin);
        removeSuperAdminIcon = view.findViewById(R.id.iconToRemoveSuperAdmin);
    }
}
