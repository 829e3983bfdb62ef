/*
 * Handles the actions in a member's popup menu in a chat room, picked by the mode given at
 * construction. Each action reads the member's referral code from the StoryInfo item and room
 * details from the adapter. Depending on mode, it sends an invitation, opens a private chat, asks
 * to confirm a block, or reports the user. The two constructors fill the same fields and differ
 * only in argument order.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.datasource.cache.DialogViewHelpers;
import com.facebook.internal.ScreenButtonClickListener;
import com.google.common.base.SharedHelpers;

import my.game.sntat.Model.FileUploadServiceSntat;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import android.view.ViewGroup;

public final class UserActionClickListener implements View.OnClickListener {

    /**
     * 0 invites, 1 opens a private chat, 2 confirms a block, and any other value reports the user.
     */
    public final int mode;
    public final MessageAdapter3 holder;
    public final PopupWindow popup;
    public final StoryInfo item;

    public UserActionClickListener(MessageAdapter3 holder, PopupWindow popup, StoryInfo item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.popup = popup;
        this.item = item;
    }

    public UserActionClickListener(MessageAdapter3 holder, StoryInfo item, PopupWindow popup, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PopupWindow popup = this.popup;
        StoryInfo item = this.item;
        MessageAdapter3 holder = this.holder;
        switch (mode) {
            case 0:
                String codeParrainagePs = item.codeParrainage;
                Context context = holder.context;
                // The service and the user ID are built from the adapter's context, so this works
                // without an activity reference.
                FileUploadServiceUserManagment service = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(context);
                String userId = Utils.getCurrentUserNotif(context, "adapter").getUserId();
                Utils.getCurrentUserNotif(context, "adapter").getUserToken();
                service.sendInvitation(userId, codeParrainagePs).enqueue(new RoomChattingCallback(holder, 1));
                // The popup closes and the toast shows at once, before the server replies;
                // RoomChattingCallback with code 1 handles the result.
                popup.dismiss();
                Toast.makeText(context, "تم إرسال طلب الصداقة", Toast.LENGTH_LONG).show();
                return;
            case 1:
                popup.dismiss();
                Intent intent = new Intent(view.getContext().getApplicationContext(), ChattingPrivateActivity.class);
                // NEW_TASK with CLEAR_TASK clears the current task, so the private chat becomes
                // the root and back does not return to the room.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The member's referral code is passed as the visited user ID that the private
                // chat sends messages to.
                intent.putExtra("visited_user_id", item.codeParrainage);
                intent.putExtra("thisDateGmt", holder.imageUrl);
                intent.putExtra("roomName", holder.senderCode);
                intent.putExtra("roomNameName", holder.fileType);
                intent.putExtra("roomUserId", holder.mediaUrl);
                intent.putExtra("roomImage", holder.userImageUrl);
                intent.putExtra("roomBackground", holder.replyInfo);
                // The room's mute state is added under "isMuted", and the helper starts the
                // activity from the clicked view.
                SharedHelpers.putExtraAndStart(intent, "isMuted", holder.activity.isMuted, view, intent);
                return;
            case 2:
                // Ask for confirmation before blocking the member
                String codeParrainageBlock = item.codeParrainage;
                RoomChattingActivity activity = holder.activity;
                View confirmView = LayoutInflater.from(activity).inflate(R.layout.confirm_block_member, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(confirmView);
                builder.setCancelable(true);
                View okButton = (TextView) confirmView.findViewById(R.id.okBlock);
                View noButton = (TextView) confirmView.findViewById(R.id.noBlock);
                // The dialog is kept on the adapter, so the listeners attached below can reach it
                // after this method returns.
                holder.confirmDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, confirmView, builder);
                holder.confirmDialog.setCancelable(true);
                DialogUtils.WindowHelper.setWindowBackground(0, holder.confirmDialog.getWindow());
                holder.confirmDialog.show();
                noButton.setOnClickListener(new ScreenButtonClickListener(holder, 12));
                // The OK button gets the member's code, so the block request targets this member
                // and not whoever the popup shows later.
                okButton.setOnClickListener(new ClickAction(holder, okButton, codeParrainageBlock, 9));
                // The popup closes only after the dialog is shown, and the dialog stays up on its
                // own.
                popup.dismiss();
                return;
            default:
                // giftDialog is dismissed without a null check, so it must already have been
                // created when this action runs.
                holder.giftDialog.dismiss();
                popup.dismiss();
                String codeParrainageSnalerUser = item.codeParrainage;
                ((FileUploadServiceSntat) ServiceFactory.createSntatService(holder.context)).signaleruser(holder.lastSenderName, codeParrainageSnalerUser).enqueue(new RoomChattingCallback(holder, 4));
                return;
        }
    }
}
