/*
 * Handles a tap on a room member's block icon or remove icon, using state (the RoomMemberAdapter)
 * for the context, room id, DAO and dialog fields. A member whose userCode is in
 * Utils.getPrincipalCode is never acted on. Otherwise the path depends on two things: whether
 * state.currentUserCode equals the member's code, and the getUserCodeParrainage() code of the user
 * that Utils.getCurrentUserNotif returns. In the branches decided here, blocking opens a
 * confirmation dialog, removal calls state.removeMember at once, and a refusal shows a toast. The
 * remaining case is deferred to an observer of the room's admin list.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

// actionType 0 handles the block icon, any other value the remove icon
public final class MemberActionListener implements View.OnClickListener {

    public final RoomMemberAdapter state;
    public final FriendInfo2 member;
    public final int actionType, position;
    public final UserViewHolder7 viewHolder;

    public MemberActionListener(int position, int code, FriendInfo2 member, UserViewHolder7 viewHolder, RoomMemberAdapter state) {
        this.actionType = code;
        this.state = state;
        this.member = member;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        switch (actionType) {

            case 0 -> {

                // Members whose code is in the principal list fall through both branches with no
                // dialog, toast or call, so the tap does nothing.
                if (!Utils.getPrincipalCode(state.context).contains(member.userCode)) {

                    // For the member matching state.currentUserCode, the action is allowed only
                    // when the current user's getUserCodeParrainage() code is itself a principal
                    // code; otherwise a long toast refuses it.
                    if (state.currentUserCode.equals(member.userCode)) {
                        if (Utils.getPrincipalCode(state.context).contains(Utils.getCurrentUserNotif(state.context, "adapter").getUserCodeParrainage())) {

                            // The icon is disabled before the dialog opens, so further taps on it
                            // do nothing while the confirmation is pending.
                            viewHolder.blockIcon.setEnabled(false);
                            LayoutInflater lif = LayoutInflater.from(state.activity);
                            View view = lif.inflate(R.layout.confirm_block_member, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(state.activity);
                            builder.setView(view);
                            builder.setCancelable(true);
                            TextView okBlock = view.findViewById(R.id.okBlock);
                            TextView noBlock = view.findViewById(R.id.noBlock);
                            state.blockConfirmDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, builder);
                            // Making the built dialog non-cancelable keeps back presses and
                            // outside taps from closing it, so the user has to answer with okBlock
                            // or noBlock.
                            state.blockConfirmDialog.setCancelable(false);
                            Window blockDialogWindow = state.blockConfirmDialog.getWindow();
                            a0.WindowTextHelper.setWindowBackground(0, blockDialogWindow);
                            state.blockConfirmDialog.show();
                            // noBlock goes to PopupDismissClickListener with code 0 here and code
                            // 1 in the other branch; okBlock here is confirmed by
                            // OfferClickListener2 with code 0.
                            noBlock.setOnClickListener(new PopupDismissClickListener(state, viewHolder, 0));
                            okBlock.setOnClickListener(new OfferClickListener2(state, member, position, 0));

                        } else {
                            Toast.makeText(state.context, "لا يمكن حظر الأدمن", Toast.LENGTH_LONG).show();
                        }
                    } else {

                        // The admin list is consulted only when the current user's code differs
                        // from state.currentUserCode and is not a principal code; otherwise the
                        // confirmation dialog opens directly.
                        if (!state.currentUserCode.equals(Utils.getCurrentUserNotif(state.context, "adapter").getUserCodeParrainage()) && !Utils.getPrincipalCode(state.context).contains(Utils.getCurrentUserNotif(state.context, "adapter").getUserCodeParrainage())) {
                            boolean statusZZZZ = false;
                            // Wrapping the flag in a one-element array hands ListChangeObserver a
                            // starting value of false that it can change in place; a boolean
                            // passed alone would be copied.
                            boolean[] statusZZ = new boolean[]{statusZZZZ};
                            // The query is observed with the activity as lifecycle owner, so
                            // state.activity must implement LifecycleOwner or the cast throws
                            // ClassCastException; ListChangeObserver then decides for this member.
                            state.adminRoomDao.loadAdminByIdRoom(state.roomId).observe((LifecycleOwner) state.activity, new ListChangeObserver(state, statusZZ, member, viewHolder, position));

                        } else {

                            viewHolder.blockIcon.setEnabled(false);
                            LayoutInflater lif = LayoutInflater.from(state.activity);
                            View view = lif.inflate(R.layout.confirm_block_member, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(state.activity);
                            builder.setView(view);
                            builder.setCancelable(true);
                            TextView okBlock = view.findViewById(R.id.okBlock);
                            TextView noBlock = view.findViewById(R.id.noBlock);
                            // This branch keeps its dialog in state.removeConfirmDialog and
                            // confirms through ActionClickListener6 with code 0.
                            state.removeConfirmDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, builder);
                            state.removeConfirmDialog.setCancelable(false);
                            Window window = state.removeConfirmDialog.getWindow();
                            a0.WindowTextHelper.setWindowBackground(0, window);
                            state.removeConfirmDialog.show();
                            noBlock.setOnClickListener(new PopupDismissClickListener(state, viewHolder, 1));
                            ActionClickListener6 okActionListener = new ActionClickListener6(state, okBlock, member, position, 0);
                            okBlock.setOnClickListener(okActionListener);

                        }

                    }

                }

            }

            default -> {
                // The remove branch runs the same checks as the block branch, but asks for no
                // confirmation: where blocking would show a dialog, state.removeMember is called
                // right away with the position and the member's code.
                if (!Utils.getPrincipalCode(state.context).contains(member.userCode)) {

                    if (state.currentUserCode.equals(member.userCode)) {

                        if (Utils.getPrincipalCode(state.context).contains(Utils.getCurrentUserNotif(state.context, "adapter").getUserCodeParrainage())) {

                            viewHolder.removeMemberIcon.setEnabled(false);
                            state.removeMember(position, member.userCode);

                        } else {

                            Toast.makeText(state.context, "لا يمكن طرد الأدمن", Toast.LENGTH_LONG).show();

                        }

                    } else {

                        if (!state.currentUserCode.equals(Utils.getCurrentUserNotif(state.context, "adapter").getUserCodeParrainage()) && !Utils.getPrincipalCode(state.context).contains(Utils.getCurrentUserNotif(state.context, "adapter").getUserCodeParrainage())) {

                            // As in the block branch, the admin list for roomId is observed with
                            // the activity as LifecycleOwner, and ResultObserver makes the
                            // decision.
                            state.adminRoomDao.loadAdminByIdRoom(state.roomId).observe((LifecycleOwner) state.activity, new ResultObserver(position, member, viewHolder, state));

                        } else {

                            viewHolder.removeMemberIcon.setEnabled(false);
                            state.removeMember(position, member.userCode);

                        }

                    }
                }
            }

        }
    }
}
