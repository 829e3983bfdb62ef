/*
 * Holds the views of one reply row for a RecyclerView. The views are looked up once, when the
 * holder is created, so binding code can use the public fields without searching the layout again.
 * The fields cover the author's name, picture, frame and badge, the reply text and attached image,
 * the like, comment, gift and report controls, and the like, comment and gift counters.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ReplyHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are final, so each view reference is fixed for the holder's life while the
     * RecyclerView reuses the holder for different replies.
     */
    public final LinearLayout likeLayout, layoutSignal;
    public final TextView commentReplyName, nameUser, numberGiftComment,
            nbrComment, textComment, comment, nbrLike, textCommentReplyName;
    public final ImageView userImage, likeButton, signalButton, imageComment,
            commentButton,giftButton, badgeView, settingPub, picGiftComment, cadreUserImage;
    public final LinearLayout giftComment;

    /**
     * findViewById returns null for any id that the inflated row layout does not contain, so a
     * field is only set when the layout defines that id.
     */
    public ReplyHolder(@NonNull View itemView) {
        super(itemView);
        // Initialize views using the passed itemView
        likeLayout = itemView.findViewById(R.id.likeLayout);
        nbrComment = itemView.findViewById(R.id.nbrComment);
        textComment = itemView.findViewById(R.id.textComment);
        picGiftComment = itemView.findViewById(R.id.picGiftComment);
        numberGiftComment = itemView.findViewById(R.id.numberGiftComment);
        giftComment = itemView.findViewById(R.id.giftComment);
        giftButton = itemView.findViewById(R.id.giftButton);
        nameUser = itemView.findViewById(R.id.nameUser);
        userImage = itemView.findViewById(R.id.userimage);
        comment = itemView.findViewById(R.id.comment);
        ImageView andrySmile = itemView.findViewById(R.id.andrysmile);
        ImageView eyeSmile = itemView.findViewById(R.id.eyesmile);
        ImageView heartSmile = itemView.findViewById(R.id.heartsmile);
        ImageView likeBlue = itemView.findViewById(R.id.likeblue);
        likeButton = itemView.findViewById(R.id.likeButton);
        LinearLayout like = itemView.findViewById(R.id.like);
        commentButton = itemView.findViewById(R.id.commentButton);
        ImageView editButton = itemView.findViewById(R.id.editButton);
        ImageView deleteComment = itemView.findViewById(R.id.deleteButton);
        nbrLike = itemView.findViewById(R.id.nbrLike);
        imageComment = itemView.findViewById(R.id.imageComment);
        settingPub = itemView.findViewById(R.id.settingPub);
        commentReplyName = itemView.findViewById(R.id.commentReplyName);
        textCommentReplyName = itemView.findViewById(R.id.textCommentReplyName);
        badgeView = itemView.findViewById(R.id.badgetView);
        signalButton = itemView.findViewById(R.id.signalButton);
        layoutSignal = itemView.findViewById(R.id.layoutSignal);
        cadreUserImage = itemView.findViewById(R.id.cadreuserimage);
    }
}
