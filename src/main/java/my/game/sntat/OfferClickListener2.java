package my.game.sntat;

import android.view.View;

/**
 * Both modes call blockMember with the same member, room and index; only the dialog differs. Mode
 * 0 passes blockConfirmDialog (MemberActionListener), any other mode promoteConfirmDialog
 * (DispatchRunnable 0): each the dialog its caller showed.
 */
public final class OfferClickListener2 implements View.OnClickListener {
    public final RoomMemberAdapter owner;
    public final FriendInfo2 item;
    public final int index;
    public final int mode;

    public OfferClickListener2(RoomMemberAdapter owner, FriendInfo2 item, int index, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        int index = this.index;
        FriendInfo2 item = this.item;
        RoomMemberAdapter owner = this.owner;
        if (mode == 0){
            owner.blockMember(item.memberId, owner.roomId,
                    owner.blockConfirmDialog, index);
        }
        else{
            owner.blockMember(item.memberId, owner.roomId,
                    owner.promoteConfirmDialog, index);
        }


    }
}
