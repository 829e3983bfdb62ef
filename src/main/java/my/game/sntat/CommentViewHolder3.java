package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one reply row (reponde_commenter) for ReplyAdapter. Some views carry two
 * names because ReplyAdapter and its listeners name them differently: reactionImage and
 * likeButton (likeButton), reactCountText and nbrLike (nbrLike), reactionsButton and likeLayout
 * (likeLayout), usernameText and nameUser (nameUser), deleteButton and settingsButton
 * (settingPub), reportButton and profileLayout (layoutSignal, the report row).
 */
public final class CommentViewHolder3 extends RecyclerView.ViewHolder {
    public final ImageView userImage;
    public final TextView usernameText, nameUser;
    public final ImageView reactionImage, likeButton;
    public final TextView reactCountText, nbrLike;
    public final LinearLayout reactionsButton, likeLayout;
    public final ImageView replyButton;
    public final TextView replyCountText;
    public final ImageView moreButton;
    public final ImageView deleteButton, settingsButton;
    public final LinearLayout reportButton, profileLayout;
    public final ImageView signalButton;
    public final LinearLayout giftLayout;
    public final TextView giftText, giftCountText, giftReplyToText;
    public final ImageView giftImage;
    public final TextView replyText, replyToText;
    public final ImageView replyImage;
    public final ImageView badgeImage, borderImage;

    public CommentViewHolder3(View itemView) {
        super(itemView);
        userImage = itemView.findViewById(R.id.userimage);
        usernameText = nameUser = itemView.findViewById(R.id.nameUser);
        reactionImage = likeButton = itemView.findViewById(R.id.likeButton);
        reactCountText = nbrLike = itemView.findViewById(R.id.nbrLike);
        reactionsButton = likeLayout = itemView.findViewById(R.id.likeLayout);
        replyButton = itemView.findViewById(R.id.commentButton);
        replyCountText = itemView.findViewById(R.id.nbrComment);
        // The gift button opens the gift sheet (ReplyClickListener 3).
        moreButton = itemView.findViewById(R.id.giftButton);
        deleteButton = settingsButton = itemView.findViewById(R.id.settingPub);
        reportButton = profileLayout = itemView.findViewById(R.id.layoutSignal);
        signalButton = itemView.findViewById(R.id.signalButton);
        giftLayout = itemView.findViewById(R.id.giftComment);
        giftText = itemView.findViewById(R.id.textComment);
        giftCountText = itemView.findViewById(R.id.numberGiftComment);
        giftImage = itemView.findViewById(R.id.picGiftComment);
        giftReplyToText = itemView.findViewById(R.id.textCommentReplyName);
        replyText = itemView.findViewById(R.id.comment);
        replyToText = itemView.findViewById(R.id.commentReplyName);
        replyImage = itemView.findViewById(R.id.imageComment);
        badgeImage = itemView.findViewById(R.id.badgetView);
        borderImage = itemView.findViewById(R.id.cadreuserimage);
    }
}
