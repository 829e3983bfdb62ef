/*
 * Handles clicks on a reply row in a comment list, with the int given at construction choosing one
 * of seven actions. Cases 0 and 2 open the likes screen when the shown like count is positive.
 * Case 1 pops up five reaction views wired to ReactionClickListener3. Case 3 opens the
 * reply-to-reply bar on whichever screen hosts the list. Case 4 shows a profile popup for another
 * user. Case 5 opens a report dialog whose confirm button gets a new listener with id 6, handled
 * by the default branch; that branch uses the dialog case 5 stored on the adapter, so it must come
 * after case 5.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.media3.datasource.cache.DialogViewHelpers;
import com.bumptech.glide.Glide;
import com.google.common.base.SharedHelpers;

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import android.graphics.Color;

public final class CommentActionListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 5 have their own case; 6, and any other value, runs the
     * default report-sending branch.
     */
    public final int id;
    public final ReplyAdapter2 adapter;
    public final CommentViewHolder2 commentViewHolder;
    public final CommentData commentData;

    public CommentActionListener(ReplyAdapter2 adapter, CommentViewHolder2 viewHolder, CommentData data, int type) {
        this.id = type;
        this.adapter = adapter;
        this.commentViewHolder = viewHolder;
        this.commentData = data;
    }
    /**
     * Sets the same fields as the other constructor with the data and holder arguments swapped;
     * case 5 uses this form to build the id 6 listener.
     */
    public CommentActionListener(ReplyAdapter2 adapter, CommentData data, CommentViewHolder2 viewHolder, int type) {
        this.id = type;
        this.adapter = adapter;
        this.commentData = data;
        this.commentViewHolder = viewHolder;
    }
    @Override
    public final void onClick(View view) {
        CommentData currentItem = this.commentData;
        int valuse = this.id;
        CommentViewHolder2 viewHolder = this.commentViewHolder;
        ReplyAdapter2 instance = this.adapter;
        // id selects which action on the reply this listener performs
        switch (valuse) {
            case 0:
                // The count is read back from the displayed text. Integer.parseInt throws
                // NumberFormatException if that text is empty or not a whole number.
                String likeCountValue = viewHolder.likeCountText.getText().toString();
                int likeCount = Integer.parseInt(likeCountValue);
                // A count of 0 (or below) shows a toast instead of opening the likes screen.
                if(likeCount > 0) {

                    // likeLayout is disabled and then re-enabled within this same call, so it is
                    // enabled again by the time onClick returns.
                    viewHolder.likeLayout.setEnabled(false);
                    Intent intent = new Intent(view.getContext().getApplicationContext(), UsersLikeActivity.class);
                    intent.putExtra("From", "Reponde");
                    intent.putExtra("idPublication", currentItem.publicationId);
                    intent.putExtra("idComment", currentItem.commentId);
                    SharedHelpers.putExtraAndStart(intent, "id", currentItem.replyId, view, intent);
                    viewHolder.likeLayout.setEnabled(true);


                }else {
                    Toast.makeText(instance.context, "لا توجد إعجابات",Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                // likeButton is disabled here and nothing in this method re-enables it; only the
                // dismiss listener registered below is attached to the popup.
                viewHolder.likeButton.setEnabled(false) ;
                LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.popup_like, null);
                PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);

                // showAsDropDown offsets are in pixels from the button's bottom-left corner, so
                // -300 and -110 place the popup left of and above that corner.
                popupWindow.showAsDropDown(viewHolder.likeButton, -300, -110);

                ImageView angrySmile = (ImageView) popupView.findViewById(R.id.andrysmile);
                ImageView eyeSmile = (ImageView) popupView.findViewById(R.id.eyesmile);
                ImageView heartSmile = (ImageView) popupView.findViewById(R.id.heartsmile);
                ImageView likeBlue = (ImageView) popupView.findViewById(R.id.likeblue);
                ImageView eyeCry = (ImageView) popupView.findViewById(R.id.eyecry);

                // All five reaction views get the same adapter, popup, holder and data; only the
                // index differs: like 0, angry 1, eye-smile 2, heart 3, eye-cry 4.
                likeBlue.setOnClickListener(new ReactionClickListener3(this.adapter, popupWindow, this.commentViewHolder,this.commentData, 0));
                angrySmile.setOnClickListener(new ReactionClickListener3(this.adapter, popupWindow, this.commentViewHolder,this.commentData, 1));
                eyeSmile.setOnClickListener(new ReactionClickListener3(this.adapter, popupWindow, this.commentViewHolder,this.commentData, 2));
                heartSmile.setOnClickListener(new ReactionClickListener3(this.adapter, popupWindow, this.commentViewHolder,this.commentData, 3));
                eyeCry.setOnClickListener(new ReactionClickListener3(this.adapter, popupWindow, this.commentViewHolder,this.commentData, 4));

                popupWindow.setOnDismissListener(new PopupDismissListener(viewHolder, 6));
                break;

            case 2:
                // Case 2 checks the same count as case 0, but toggles likeCountText instead of
                // likeLayout and adds the id extra itself before calling startActivity.
                String likeTextValue = viewHolder.likeCountText.getText().toString();
                int likesNumber = Integer.parseInt(likeTextValue);
                if(likesNumber > 0) {

                    viewHolder.likeCountText.setEnabled(false);
                    Intent intent = new Intent(view.getContext().getApplicationContext(), UsersLikeActivity.class);
                    intent.putExtra("From", "Reponde");
                    intent.putExtra("idPublication", currentItem.publicationId);
                    intent.putExtra("idComment", currentItem.commentId);
                    intent.putExtra("id", currentItem.replyId);
                    // likeCountText is enabled again before startActivity is called, so the view
                    // is never left disabled by this branch.
                    viewHolder.likeCountText.setEnabled(true);
                    view.getContext().startActivity(intent);
                }else {
                    Toast.makeText(instance.context, "لا توجد إعجابات",Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                // Show the "reply to reply" bar on whichever screen hosts the list
                if (instance.parentAdapter != null) {
                    RecyclePubAccAdapter recyclePubAccAdapter = instance.parentAdapter;
                    // Every branch stores this reply's data on the host, shows the nested-reply
                    // bar and hides the plain reply view. Here the user name is copied into
                    // refCommentTwo and the body into refNameText.
                    recyclePubAccAdapter.extraCommentData = this.commentData;
                    recyclePubAccAdapter.refLayoutComment.setVisibility(View.VISIBLE);
                    recyclePubAccAdapter.repondeText.setVisibility(View.GONE);
                    UiHelper.copyTextToView(this.commentViewHolder.userName, recyclePubAccAdapter.refCommentTwo);
                    UiHelper.copyTextToView(this.commentViewHolder.commentBody, recyclePubAccAdapter.refNameText);
                } else if (instance.activity.getClass().getSimpleName().equals("AllCommentActivity")) {
                    AllCommentActivity allCommentActivity = (AllCommentActivity) instance.activity;
                    allCommentActivity.commentDetails = this.commentData;
                    allCommentActivity.replyToReplyLayout.setVisibility(View.VISIBLE);
                    allCommentActivity.replyLayout.setVisibility(View.GONE);
                    UiHelper.copyTextToView(this.commentViewHolder.userName, allCommentActivity.replyToReplyUserName);
                    UiHelper.copyTextToView(this.commentViewHolder.commentBody, allCommentActivity.replyToReplyText);
                } else if (instance.activity.getClass().getSimpleName().equals("DtailsPublicationFromNotifActivity")) {
                    DtailsPublicationFromNotifActivity notifyActivity = (DtailsPublicationFromNotifActivity) instance.activity;
                    notifyActivity.replyPayload = this.commentData;
                    notifyActivity.nestedReplyPanel.setVisibility(View.VISIBLE);
                    notifyActivity.replyPanel.setVisibility(View.GONE);
                    UiHelper.copyTextToView(this.commentViewHolder.userName, notifyActivity.nestedReplyUserName);
                    UiHelper.copyTextToView(this.commentViewHolder.commentBody, notifyActivity.nestedReplyText);
                } else {
                    DetailsCommentActivity commentActivity = (DetailsCommentActivity) instance.activity;
                    commentActivity.replyComment = this.commentData;
                    commentActivity.replyToReplyLayout.setVisibility(View.VISIBLE);
                    commentActivity.replyLayout.setVisibility(View.GONE);
                    UiHelper.copyTextToView(this.commentViewHolder.userName, commentActivity.replyToReplyUserName);
                    UiHelper.copyTextToView(this.commentViewHolder.commentBody, commentActivity.replyToReplyText);
                }
                break;
            case 4:
                View viewCustomAlter;
                TextView tvsendMsg;
                TextView tvdeleteFriend;
                ImageView cadreuser;
                TextView tvnameFriendClick;
                String userId;
                TextView tvwaitReponse;
                TextView tvclickFGoProfile;
                ImageView signalFriend;
                FileUploadServiceUserManagment uploadService;
                PopupWindow deletefriendpup;
                ShapeableImageView img;
                TextView tvclickAddFriend;
                ImageView badgetuser;
                TextView tvfriendCodeParrainage;


                // Only open the profile popup for other users
                if(!currentItem.authorCode.equals(Utils.getCurrentUserNotif(instance.context, "adapter").getUserCodeParrainage())) {
                    try {
                        // When parentAdapter is null, getClass() throws and dismissDialog is
                        // skipped. Every exception from these two lines is swallowed, so roomInfo
                        // is dismissed only when a parent adapter exists.
                        instance.parentAdapter.getClass();
                        RecyclePubAccAdapter.dismissDialog(instance.roomInfo);
                    } catch (Exception e) {
                    }

                    LayoutInflater layoutInflater = (LayoutInflater) instance.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    viewCustomAlter = layoutInflater.inflate(R.layout.popup_invitation, null);

                    tvnameFriendClick = (TextView) viewCustomAlter.findViewById(R.id.nameFriendClick);
                    tvnameFriendClick.setText(currentItem.authorName);
                    tvclickAddFriend = (TextView) viewCustomAlter.findViewById(R.id.clickFAddAmi);
                    tvsendMsg = (TextView) viewCustomAlter.findViewById(R.id.clickFSendMsg);
                    tvwaitReponse = (TextView) viewCustomAlter.findViewById(R.id.waitReponse);
                    tvclickFGoProfile = (TextView) viewCustomAlter.findViewById(R.id.clickFGoProfil);
                    badgetuser = (ImageView) viewCustomAlter.findViewById(R.id.badgetView);
                    tvdeleteFriend = (TextView) viewCustomAlter.findViewById(R.id.deleteFriend);
                    signalFriend = (ImageView) viewCustomAlter.findViewById(R.id.signalFriend);
                    cadreuser = (ImageView) viewCustomAlter.findViewById(R.id.cadreuserimage);
                    // A frameUrl equal to the literal "false" means no frame, and the frame view
                    // is hidden. Any other value is loaded into it with Glide.
                    if(!currentItem.frameUrl.equals("false")){
                        cadreuser.setVisibility(View.VISIBLE);
                        Glide.with(instance.context).load(currentItem.frameUrl).into(cadreuser);

                    }else {
                        cadreuser.setVisibility(View.GONE);
                    }
                    Glide.with(instance.context).load(currentItem.badgeUrl).into(badgetuser);
                    tvfriendCodeParrainage = (TextView) viewCustomAlter.findViewById(R.id.friendCodeParrainage);
                    img = viewCustomAlter.findViewById(R.id.picOfFriend);
                    // The avatar reuses the drawable already shown in the row instead of loading
                    // the image again.
                    img.setImageDrawable(viewHolder.userImage.getDrawable());

                    userId = Utils.getCurrentUserNotif(instance.context, "adapter").getUserId();
                    uploadService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(instance.context);
                    // The relation check is enqueued asynchronously, so the popup is built and
                    // shown before FriendStatusCallback gets the result and the views it was
                    // given.
                    uploadService.checkRelation(userId, currentItem.authorCode)
                            .enqueue(new FriendStatusCallback(instance, tvfriendCodeParrainage, signalFriend, tvclickAddFriend, tvwaitReponse, tvsendMsg, tvdeleteFriend, tvclickFGoProfile, 9));
                    // The popup is full-width and focusable, and is anchored to the bottom of the
                    // window.
                    deletefriendpup = new PopupWindow(viewCustomAlter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, deletefriendpup);
                    deletefriendpup.showAtLocation(viewCustomAlter, Gravity.BOTTOM, 0, 0);
                    // Each action listener receives this popup and the reply data, along with its
                    // own constant: report 6, delete 10, add 22, message 1, profile 8.
                    signalFriend.setOnClickListener(new ActionClickListener7(this.adapter, signalFriend, tvnameFriendClick, deletefriendpup, this.commentData, 6));
                    tvdeleteFriend.setOnClickListener(new ActionClickListener8(this.adapter, deletefriendpup, this.commentData, 10));
                    tvclickAddFriend.setOnClickListener(new DialogClickListener(this.adapter, tvclickAddFriend, this.commentData, deletefriendpup, 22));
                    tvsendMsg.setOnClickListener(new CommentMenuClickListener(instance, deletefriendpup, this.commentData, 1));
                    tvclickFGoProfile.setOnClickListener(new PopupClickListener(this.adapter, deletefriendpup, this.commentData, tvfriendCodeParrainage, 8));
                }
            // Reached for the current user's own replies too, without showing anything.
            break;
            case 5:

                View alternateXml = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_signal_actuality, null);
                AlertDialog.Builder dialogBuilderalt = new AlertDialog.Builder(view.getContext());

                DialogViewHelpers.setDialogView(dialogBuilderalt, alternateXml, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView confirmSignal = (TextView) alternateXml.findViewById(R.id.confirmSignal);

                // The new dialog replaces any earlier one stored on the adapter, so the default
                // branch dismisses only the most recent report dialog.
                this.adapter.alternateDialog = dialogBuilderalt.create();
                this.adapter.alternateDialog.setCancelable(true);
                this.adapter.alternateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                this.adapter.alternateDialog.show();
                // Id 6 has no case of its own, so the confirm click runs the default branch below.
                confirmSignal.setOnClickListener(new CommentActionListener(this.adapter, this.commentData,this.commentViewHolder,6));

              break;
            default:
                // Precondition: case 5 must already have stored a dialog on this adapter. It is
                // read without a null check, so it throws if the default branch runs first.
                this.adapter.alternateDialog.dismiss();

                ((FileUploadServiceActuality) ServiceFactory.createActualityService(instance.context))
                        .signalReplay(currentItem.replyId,Utils.getCurrentUserNotif(instance.context, "adapter").getUserCodeParrainage())
                        .enqueue(new ApiResponseCallback(18,instance ,currentItem));

                this.commentViewHolder.signalButton.setVisibility(View.GONE);

                Toast.makeText(instance.context, "تم إرسال الإبلاغ",Toast.LENGTH_LONG).show();


                break;

        }


    }
}
