/*
 * Handles taps on a video post row, with the behaviour set by the constructor that built the
 * listener. The (adapter, holder, item) form sets mode 0 and opens a reaction picker over the like
 * button. The (adapter, item, holder) form sets mode 1 and opens a bottom popup about the post
 * owner. The picker wires five icons to ReactionClickListener4 with indices 0 to 4. The owner
 * popup appears only when the owner is not the current user; it fills in the owner's details, asks
 * the user management service for the relation, and gives each action its own listener.
 */
package my.game.sntat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.media3.datasource.cache.DialogViewHelpers;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import my.game.sntat.Model.FileUploadServiceUserManagment;
import android.graphics.Color;

public final class VideoItemClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, 0 or 1. The order of the arguments is the only thing that
     * tells the two constructors apart.
     */
    public final int mode;
    public final VideoAdapter adapter;
    public final PostViewHolder2 holder;
    public final VideoItem item;

    public VideoItemClickListener(VideoAdapter adapter, PostViewHolder2 holder, VideoItem item) {
        this.mode = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    public VideoItemClickListener(VideoAdapter adapter, VideoItem item, PostViewHolder2 holder) {
        this.mode = 1;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PostViewHolder2 postViewHolder = this.holder;
                // The like button is disabled while the picker is open. The DismissListener set
                // below receives this listener with tag 2.
                postViewHolder.likeButton.setEnabled(false);
                View reactionView = ((LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.popup_like_video, null);
                // -2 is WRAP_CONTENT for both sizes and true makes the popup focusable. The
                // offsets -90 and -160 move it left and up from the like button.
                PopupWindow popup = new PopupWindow(reactionView, -2, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popup);
                popup.showAsDropDown(postViewHolder.likeButton, -90, -160);
                ImageView angrySmile = (ImageView) reactionView.findViewById(R.id.andrysmile);
                ImageView smile = (ImageView) reactionView.findViewById(R.id.eyesmile);
                ImageView imageView = (ImageView) reactionView.findViewById(R.id.heartsmile);
                ImageView imageView2 = (ImageView) reactionView.findViewById(R.id.likeblue);
                ImageView imageView3 = (ImageView) reactionView.findViewById(R.id.eyecry);
                // Indices 0 to 4 follow the view ids andrysmile, eyesmile, heartsmile, likeblue
                // and eyecry, and every listener shares the same popup, holder and item.
                angrySmile.setOnClickListener(new ReactionClickListener4(this, popup, this.holder, this.item, 0));
                smile.setOnClickListener(new ReactionClickListener4(this, popup, this.holder, this.item, 1));
                imageView.setOnClickListener(new ReactionClickListener4(this, popup, this.holder, this.item, 2));
                imageView2.setOnClickListener(new ReactionClickListener4(this, popup, this.holder, this.item, 3));
                imageView3.setOnClickListener(new ReactionClickListener4(this, popup, this.holder, this.item, 4));
                popup.setOnDismissListener(new DismissListener(this, 2));
                return;
            }
            default: {
                VideoItem post = this.item;
                // A tap on one's own post does nothing. The check compares ownerCode with the
                // current user's getUserCodeParrainage value.
                if (!post.ownerCode.equals(Utils.getCurrentUserNotif(this.adapter.context, "adapter").getUserCodeParrainage())) {
                    View popupView = ((LayoutInflater) this.adapter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.popup_invitation, null);
                    TextView nameText = (TextView) popupView.findViewById(R.id.nameFriendClick);
                    nameText.setText(post.ownerName);
                    TextView addFriendText = (TextView) popupView.findViewById(R.id.clickFAddAmi);
                    TextView sendMessageText = (TextView) popupView.findViewById(R.id.clickFSendMsg);
                    TextView reponse = (TextView) popupView.findViewById(R.id.waitReponse);
                    TextView userProfile = (TextView) popupView.findViewById(R.id.clickFGoProfil);
                    ImageView imageView = (ImageView) popupView.findViewById(R.id.badgetView);
                    TextView deleteFriend = (TextView) popupView.findViewById(R.id.deleteFriend);
                    ImageView imageView2 = (ImageView) popupView.findViewById(R.id.signalFriend);
                    ImageView frame = (ImageView) popupView.findViewById(R.id.cadreuserimage);
                    String cadre = post.frameUrl;
                    // Same frame rule as the user list: "false" hides the frame view and any other
                    // value is loaded into it.
                    if (!cadre.equals("false")) {
                        frame.setVisibility(View.VISIBLE);
                        Glide.with(this.adapter.context).load(cadre).into(frame);
                    } else {
                        frame.setVisibility(View.GONE);
                    }
                    Glide.with(this.adapter.context).load(post.badgeUrl).into(imageView);
                    TextView codeText = (TextView) popupView.findViewById(R.id.friendCodeParrainage);
                    ((ShapeableImageView) popupView.findViewById(R.id.picOfFriend)).setImageDrawable(this.holder.userImage.getDrawable());
                    // The relation check sends the current user's id, not the code compared above,
                    // together with the owner's code. FriendStatusCallback receives the popup's
                    // action views and tag 11, and its answer arrives after the popup below is
                    // already showing.
                    String type = Utils.getCurrentUserNotif(this.adapter.context, "adapter").getUserId();
                    ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(this.adapter.context)).checkRelation(type, post.ownerCode).enqueue(new FriendStatusCallback(this.adapter, codeText, imageView2, addFriendText, reponse, sendMessageText, deleteFriend, userProfile, 11));
                    // -1 makes the popup full width and -2 wraps its height. Gravity 80 is
                    // Gravity.BOTTOM, so it opens at the bottom of the window.
                    PopupWindow popup = new PopupWindow(popupView, -1, -2, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popup);
                    popup.showAtLocation(popupView, 80, 0, 0);
                    // Every action listener is given the popup along with the views or post it
                    // works on. The trailing numbers are passed into those listener classes.
                    imageView2.setOnClickListener(new PopupClickListener(this, imageView2, nameText, popup, 10));
                    deleteFriend.setOnClickListener(new ActionClickListener3(11, this, popup));
                    addFriendText.setOnClickListener(new DialogClickListener3(this, addFriendText, post, popup));
                    sendMessageText.setOnClickListener(new CommentClickHandler(this, popup, post, 8));
                    userProfile.setOnClickListener(new ActionClickListener8(this, popup, codeText, 13));
                }
            }
        }
    }
}
