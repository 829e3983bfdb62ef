/*
 * Holds the views of one comment row for a RecyclerView. Each view is looked up once by id in the
 * constructor, so binding code reads fields instead of calling findViewById again. Every field
 * matches one layout id, noted beside it. The reaction icons andrysmile, eyesmile, heartsmile and
 * likeblue are only looked up into locals and are not kept.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Bound to R.id.likeLayout.
     */
    public  final LinearLayout likeLayout;
    /**
     * All fields are final and assigned only in the constructor, so a holder stays tied to the one
     * itemView it was built with.
     */
    public  final TextView commentCountText/* nbrComment */;
    public  final ImageView settingButton/* settingPub */;
    public  final View miniLineVertical/* miniLineVertical */;
    public  final View tallLineVertical/* tallLineVertical */;
    public  final ImageView giftButton/* giftButton */;
    public  final TextView commentText/* textComment */;
    public  final ImageView giftPicture/* picGiftComment */;
    public  final TextView giftCountText/* numberGiftComment */;
    public  final LinearLayout giftLayout/* giftComment */;
    public  final TextView userName/* nameUser */;
    public  final ImageView userImage/* userimage */;
    public  final TextView commentBody/* comment */;
    public  final ImageView likeButton/* likeButton */;
    public  final ImageView commentButton/* commentButton */;
    public  final TextView likeCountText/* nbrLike */;
    public  final ImageView commentImage/* imageComment */;
    public  final TextView replyNameText/* commentReplyName */;
    public  final TextView replyText/* textCommentReplyName */;
    public  final ImageView badgeView/* badgetView */;
    public  final ImageView signalButton/* signalButton */;
    public  final ImageView userFrame/* cadreuserimage */;
    /**
     * Bound to R.id.layoutSignal.
     */
    public  final LinearLayout signalLayout;
    /**
     * findViewById returns null for an id that is not in itemView's hierarchy, so a field can be
     * null when the inflated layout lacks that view; binding code has to allow for that.
     */
    public CommentViewHolder2(View itemView) {
        super(itemView);
        likeLayout = itemView.findViewById(R.id.likeLayout);
        commentCountText = itemView.findViewById(R.id.nbrComment);
        settingButton = itemView.findViewById(R.id.settingPub);
        miniLineVertical = itemView.findViewById(R.id.miniLineVertical);
        tallLineVertical = itemView.findViewById(R.id.tallLineVertical);
        giftButton = itemView.findViewById(R.id.giftButton);
        commentText = itemView.findViewById(R.id.textComment);
        giftPicture = itemView.findViewById(R.id.picGiftComment);
        giftCountText = itemView.findViewById(R.id.numberGiftComment);
        giftLayout = itemView.findViewById(R.id.giftComment);
        userName = itemView.findViewById(R.id.nameUser);
        userImage = itemView.findViewById(R.id.userimage);
        commentBody = itemView.findViewById(R.id.comment);
        // These four lookups are kept only as locals, and the holder stores nothing from them.
        ImageView andrySmileView = itemView.findViewById(R.id.andrysmile);
        ImageView eyeSmileView = itemView.findViewById(R.id.eyesmile);
        ImageView heartSmileView = itemView.findViewById(R.id.heartsmile);
        ImageView likeBlueView = itemView.findViewById(R.id.likeblue);
        likeButton = itemView.findViewById(R.id.likeButton);
        commentButton = itemView.findViewById(R.id.commentButton);
        likeCountText = itemView.findViewById(R.id.nbrLike);
        commentImage = itemView.findViewById(R.id.imageComment);
        replyNameText = itemView.findViewById(R.id.commentReplyName);
        replyText = itemView.findViewById(R.id.textCommentReplyName);
        badgeView = itemView.findViewById(R.id.badgetView);
        signalButton = itemView.findViewById(R.id.signalButton);
        signalLayout = itemView.findViewById(R.id.layoutSignal);
        userFrame = itemView.findViewById(R.id.cadreuserimage);
    }
}
