/*
 * Handles taps on a room member row according to the action code. Code 0 removes the member, using
 * the adapter's context, room code, room id and both lists. Code 1 grants super admin and any
 * other code revokes it. Removal depends on three things: whether the member's code is in
 * Utils.getPrincipalCode, whether the member's code equals the room code, and whether the current
 * user's code equals the room code or is in the principal code. Admin changes go to the chat room
 * service, and its reply is handed to VisibilityToggleCallback along with both admin icons.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import java.util.Collection;

import my.game.sntat.Model.FileUploadServiceChatRoom;

/**
 * Click handler for a room member row: removes the member, or sets or removes its super admin role.
 */
public final class RoomMemberClickListener implements View.OnClickListener {
    public final MemberViewHolder holder;
    public final RoomMemberAdapter2 adapter;
    public final FriendInfo2 member;
    /**
     * Selects the branch in onClick: 0 removes the member, 1 grants super admin, and any other
     * value revokes it.
     */
    public final int action;

    public RoomMemberClickListener(RoomMemberAdapter2 adapter, FriendInfo2 member, MemberViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.member = member;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MemberViewHolder holder = this.holder;
        FriendInfo2 member = this.member;
        RoomMemberAdapter2 adapter = this.adapter;
        switch (this.action) {
            case 0: {
                Context context = adapter.context;
                // A member whose code appears in the principal code cannot be removed, so the
                // click then does nothing.
                if (!Utils.getPrincipalCode(context).contains(member.code)) {
                    boolean matchesRoomCode = adapter.roomCode.equals(member.code);
                    Collection items = adapter.items;
                    Collection friends = adapter.friends;
                    if (!matchesRoomCode) {
                        // When the current user neither owns the room nor appears in the principal
                        // code, CollectionChangeObserver decides once the room's admin record
                        // loads. That record is observed a single time under the adapter's
                        // activity lifecycle.
                        if (!adapter.roomCode.equals(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage()) && !Utils.getPrincipalCode(context).contains(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage())) {
                            RoomActionListener.observeOnce(adapter.roomDao.loadAdminByIdRoom(adapter.roomId), (LifecycleOwner) adapter.activity, new CollectionChangeObserver(adapter, member, holder, 0));
                            return;
                        } else {
                            // The member is deleted through deleteMember first, then dropped from
                            // both local lists with predicate kinds 2 and 3, and the whole list is
                            // redrawn.
                            adapter.deleteMember(holder.cancelSetAdminIcon, member.code);
                            friends.removeIf(new KeyMatchPredicate(member, 2));
                            items.removeIf(new KeyMatchPredicate(member, 3));
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    // Here the member's code equals the room code, so only a user in the principal
                    // code may remove it; anyone else gets a long toast.
                    if (!Utils.getPrincipalCode(context).contains(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage())) {
                        Toast.makeText(context, "إجراء غير متاح", Toast.LENGTH_LONG).show();
                        return;
                    }
                    adapter.deleteMember(holder.cancelSetAdminIcon, member.code);
                    // Same removal as the other branch, but with predicate kinds 0 and 1.
                    friends.removeIf(new KeyMatchPredicate(member, 0));
                    items.removeIf(new KeyMatchPredicate(member, 1));
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 1: {
                adapter.getClass();
                String memberCode = member.code;
                ImageView setAdminIcon = holder.setSuperAdminIcon;
                // Sends the current user's code, the member's code and the room id, and hands the
                // reply to VisibilityToggleCallback with kind 0.
                Context context = adapter.context;
                ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context)).setSuperAdminToRoom(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), memberCode, adapter.roomId).enqueue(new VisibilityToggleCallback(adapter, setAdminIcon, holder.removeSuperAdminIcon, 0));
                return;
            }
            default: {
                adapter.getClass();
                String memberCode = member.code;
                ImageView setAdminIcon = holder.setSuperAdminIcon;
                // Mirror of case 1 that calls removeSuperAdminToRoom and uses callback kind 1.
                Context context = adapter.context;
                ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context)).removeSuperAdminToRoom(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), memberCode, adapter.roomId).enqueue(new VisibilityToggleCallback(adapter, setAdminIcon, holder.removeSuperAdminIcon, 1));
                return;
            }
        }
    }
}
