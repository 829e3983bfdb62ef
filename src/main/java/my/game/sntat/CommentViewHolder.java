/*
 * Holds the child views of one comment row, looked up once when the holder is built. Binding code
 * can then reach them through fields instead of searching the view tree on every bind. Every field
 * is final and is set only in the constructor. Text, images, visibility and listeners are applied
 * to these references afterwards.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout showMoreLayout;
    public final TextView textComment;
    public final ImageView giftPicture;
    public final TextView giftCount;
    public final LinearLayout giftLayout;
    public final ImageView giftButton;
    public final ImageView settingPub;
    public final TextView userName;
    public final ImageView userImage;
    public final TextView comment;
    public final TextView commentCount;
    public final TextView likeCount;
    public final ImageView likeButton;
    /**
     * A nested RecyclerView inside the comment row. It shows nothing until it has been given its
     * own layout manager and adapter.
     */
    public final RecyclerView replyList;
    public final ImageView commentButton;
    public final ImageView commentImage;
    public final LinearLayout likeLayout;
    public final ImageView badgeView;
    public final LinearLayout signalLayout;
    public final ImageView signalButton;
    public final ImageView userFrame;

    /**
     * The view must be the inflated comment row. findViewById returns null for an id missing from
     * it, which leaves that field null. An id bound to a different widget type makes the cast
     * throw ClassCastException.
     */
    public CommentViewHolder(View view) {
        super(view);
        // Each lookup returns the first match in the row's subtree, so these ids must be unique
        // within the row for each field to get the intended widget.
        this.showMoreLayout = (LinearLayout) view.findViewById(R.id.showMore);
        this.textComment = (TextView) view.findViewById(R.id.textComment);
        this.giftPicture = (ImageView) view.findViewById(R.id.picGiftComment);
        this.giftCount = (TextView) view.findViewById(R.id.numberGiftComment);
        this.giftLayout = (LinearLayout) view.findViewById(R.id.giftComment);
        this.giftButton = (ImageView) view.findViewById(R.id.giftButton);
        this.settingPub = (ImageView) view.findViewById(R.id.settingPub);
        this.userName = (TextView) view.findViewById(R.id.nameUser);
        this.userImage = (ImageView) view.findViewById(R.id.userimage);
        this.comment = (TextView) view.findViewById(R.id.comment);
        this.commentCount = (TextView) view.findViewById(R.id.nbrComment);
        this.likeCount = (TextView) view.findViewById(R.id.nbrLike);
        this.likeButton = (ImageView) view.findViewById(R.id.likeButton);
        LinearLayout likeRow = (LinearLayout) view.findViewById(R.id.like);
        this.replyList = (RecyclerView) view.findViewById(R.id.ListReponde);
        TextView moreText = (TextView) view.findViewById(R.id.More);
        ImageView andrySmile = (ImageView) view.findViewById(R.id.andrysmile);
        ImageView eyeSmile = (ImageView) view.findViewById(R.id.eyesmile);
        ImageView heartSmile = (ImageView) view.findViewById(R.id.heartsmile);
        ImageView likeBlue = (ImageView) view.findViewById(R.id.likeblue);
        this.commentButton = (ImageView) view.findViewById(R.id.commentButton);
        this.commentImage = (ImageView) view.findViewById(R.id.imageComment);
        this.likeLayout = (LinearLayout) view.findViewById(R.id.likeLayout);
        this.badgeView = (ImageView) view.findViewById(R.id.badgetView);
        this.signalLayout = (LinearLayout) view.findViewById(R.id.layoutSignal);
        this.signalButton = (ImageView) view.findViewById(R.id.signalButton);
        this.userFrame = (ImageView) view.findViewById(R.id.cadreuserimage);
    }
}
