/*
 * Handles taps in DtailsPublicationFromNotifActivity: actionId 0 plays and 1 pauses the video
 * player, swapping which of the play and stop buttons is visible. Any other value opens a bottom
 * popup about the publication's author, unless that author is the current user. The popup is
 * filled from mediaLoader, with the name set directly and the images loaded by Glide. The
 * friendship state arrives later through an asynchronous checkRelation call, whose
 * FriendStatusCallback adjusts the popup's views. Each action in the popup gets its own listener,
 * which is given the popup so it can dismiss it.
 */
package my.game.sntat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import my.game.sntat.Model.FileUploadServiceUserManagment;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

public final class NotifPublicationClickListener implements View.OnClickListener
{
    public final int actionId;
    public final DtailsPublicationFromNotifActivity activity;

    public NotifPublicationClickListener(final DtailsPublicationFromNotifActivity activity, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            default: {
                // When the author's referral code equals the current user's, the tap targets the
                // user's own publication and nothing opens.
                if (this.activity.mediaLoader.codeParrinage.equals(Utils.getCurrentUserNotif(this.activity.getApplicationContext(), "adapter").getUserCodeParrainage())) {
                    return;
                }
                // "layout_inflater" is the system service name for LayoutInflater.
                final View inflate = ((LayoutInflater)this.activity.getSystemService("layout_inflater")).inflate(R.layout.popup_invitation, null);
                final TextView textView = (TextView)inflate.findViewById(R.id.nameFriendClick);
                textView.setText(this.activity.mediaLoader.userName);
                final TextView addFriend = (TextView)inflate.findViewById(R.id.clickFAddAmi);
                final TextView clickFSendMsg = (TextView)inflate.findViewById(R.id.clickFSendMsg);
                final TextView waitReponse = (TextView)inflate.findViewById(R.id.waitReponse);
                final TextView clickFGoProfil = (TextView)inflate.findViewById(R.id.clickFGoProfil);
                final ImageView badgetView = (ImageView)inflate.findViewById(R.id.badgetView);
                final TextView deleteFriend = (TextView)inflate.findViewById(R.id.deleteFriend);
                final ImageView signalFriend = (ImageView)inflate.findViewById(R.id.signalFriend);
                final ImageView cadreuserimage = (ImageView)inflate.findViewById(R.id.cadreuserimage);
                // The string "false" marks an author with no frame image; any other value is
                // loaded as the frame's image source.
                if (!this.activity.mediaLoader.authorCode.equals("false")) {
                    cadreuserimage.setVisibility(View.VISIBLE);
                    Glide.with(this.activity.getApplicationContext()).load(this.activity.mediaLoader.authorCode).into(cadreuserimage);
                }
                else {
                    cadreuserimage.setVisibility(View.GONE);
                }
                Glide.with(this.activity.getApplicationContext()).load(this.activity.mediaLoader.badge).into(badgetView);
                final TextView textView2 = (TextView)inflate.findViewById(R.id.friendCodeParrainage);
                final ShapeableImageView shapeableImageView = (ShapeableImageView)inflate.findViewById(R.id.picOfFriend);
                Glide.with(this.activity.getApplicationContext()).load(this.activity.mediaLoader.userImage).into(shapeableImageView);
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(this.activity.getApplicationContext())).checkRelation(Utils.getCurrentUserNotif(this.activity.getApplicationContext(), "adapter").getUserId(), this.activity.mediaLoader.codeParrinage).enqueue(new FriendStatusCallback(this.activity, textView2, signalFriend, addFriend, waitReponse, clickFSendMsg, deleteFriend, clickFGoProfil, 1));
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the popup
                // focusable.
                final PopupWindow popupWindow = new PopupWindow(inflate, -1, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
                // Gravity 80 is Gravity.BOTTOM, so the popup sits at the bottom of the window.
                popupWindow.showAtLocation(inflate, 80, 0, 0);
                signalFriend.setOnClickListener(new PopupClickListener(this, signalFriend, textView, popupWindow, 1));
                deleteFriend.setOnClickListener(new ActionClickListener3(2, this, popupWindow));
                addFriend.setOnClickListener(new ClickAction(this, addFriend, popupWindow, 16));
                clickFSendMsg.setOnClickListener(new ButtonClickListener3(10, this, popupWindow));
                // The profile listener receives textView2, the same referral-code view the
                // relation callback was given.
                clickFGoProfil.setOnClickListener(new ActionClickListener8(this, popupWindow, textView2, 2));
                return;
            }
            case 1: {
                // Pausing shows play and hides stop, the reverse of case 0, so only one of the two
                // buttons is visible at a time.
                this.activity.playButton.setVisibility(View.VISIBLE);
                this.activity.stopPlayerButton.setVisibility(View.GONE);
                this.activity.videoPlayer.getPlayer().pause();
                return;
            }
            case 0: {
                this.activity.playButton.setVisibility(View.GONE);
                this.activity.stopPlayerButton.setVisibility(View.VISIBLE);
                this.activity.videoPlayer.getPlayer().play();
                return;
            }
        }
    }
}
