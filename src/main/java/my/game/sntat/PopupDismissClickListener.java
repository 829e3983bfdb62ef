/*
 * Cancel handler for one of three confirmation dialogs in RoomMemberAdapter. Index 0 dismisses
 * blockConfirmDialog, 1 dismisses removeConfirmDialog, and any other value dismisses
 * promoteConfirmDialog.
 */
package my.game.sntat;

import android.view.View;

public final class PopupDismissClickListener implements View.OnClickListener {

    public final UserViewHolder7 holder;
    public final RoomMemberAdapter owner;
    public final int index;

    public PopupDismissClickListener(RoomMemberAdapter outer, UserViewHolder7 holder, int index) {
        this.index = index;
        this.owner = outer;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Every branch re-enables holder.blockIcon, even for the remove and promote dialogs, and
        // then dismisses only the chosen dialog. That dialog field must already be set, or a
        // NullPointerException is thrown.
        switch (index) {
            case 0:
                {
                    // Enable clicks
                    holder.blockIcon.setEnabled(true);
                    // Dismiss the dialog
                    owner.blockConfirmDialog.dismiss();
                    break;
                }
            case 1:
                {
                    // Enable clicks
                    holder.blockIcon.setEnabled(true);
                    // Dismiss the dialog
                    owner.removeConfirmDialog.dismiss();
                    break;
                }
            default:
                {
                    // Enable clicks
                    holder.blockIcon.setEnabled(true);
                    // Dismiss the dialog
                    owner.promoteConfirmDialog.dismiss();
                    break;
                }
        }
    }
}
