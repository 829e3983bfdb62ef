/*
 * Holds the child views of one publication row, looked up once by id when the holder is built, so
 * binding code can reuse them without searching the tree again.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every field is final and set only in the constructor, so a holder stays tied to the single view
 * it was created with.
 */
public final class PublicationViewHolder extends RecyclerView.ViewHolder {
    public final TextView commentBody;
    public final TextView likeCount;
    public final ImageView likeButton;
    public final LinearLayout likeLayout;
    public final ImageView commentButton;
    public final TextView commentCount;
    public final LinearLayout giftCommentLayout;
    public final LinearLayout signalLayout;
    public final LinearLayout showMoreLayout;
    public final ImageView userAvatar;
    public final ImageView commentImage;
    public final ImageView userFrame;
    public final ImageView giftCommentImage;
    public final TextView giftCommentCount;
    public final ImageView signalButton;
    public final ImageView giftButton;
    public final ImageView badgeView;
    public final ImageView settingButton;
    public final TextView nameText;
    public final RecyclerView repliesList;
    public final TextView commentText;

    /**
     * findViewById returns null for an id that is absent from the inflated layout. The passed view
     * must therefore come from a layout containing these ids, or the matching fields stay null.
     */
    public PublicationViewHolder(View view) {
        super(view);
        this.likeLayout = view.findViewById(R.id.likeLayout);
        this.settingButton = view.findViewById(R.id.settingPub);
        view.findViewById(R.id.verticalLine);
        this.giftButton = view.findViewById(R.id.giftButton);
        this.commentText = view.findViewById(R.id.textComment);
        this.giftCommentImage = view.findViewById(R.id.picGiftComment);
        this.giftCommentCount = view.findViewById(R.id.numberGiftComment);
        this.giftCommentLayout = view.findViewById(R.id.giftComment);
        this.nameText = view.findViewById(R.id.nameUser);
        this.userAvatar = view.findViewById(R.id.userimage);
        this.commentBody = view.findViewById(R.id.comment);
        this.commentCount = view.findViewById(R.id.nbrComment);
        this.likeCount = view.findViewById(R.id.nbrLike);
        this.likeButton = view.findViewById(R.id.likeButton);
        view.findViewById(R.id.like);
        // A nested RecyclerView. No adapter or layout manager is set on it here.
        this.repliesList = view.findViewById(R.id.ListReponde);
        view.findViewById(R.id.More);
        view.findViewById(R.id.andrysmile);
        view.findViewById(R.id.eyesmile);
        view.findViewById(R.id.heartsmile);
        view.findViewById(R.id.likeblue);
        this.commentButton = view.findViewById(R.id.commentButton);
        this.commentImage = view.findViewById(R.id.imageComment);
        this.showMoreLayout = view.findViewById(R.id.showMore);
        this.badgeView = view.findViewById(R.id.badgetView);
        this.signalButton = view.findViewById(R.id.signalButton);
        this.signalLayout = view.findViewById(R.id.layoutSignal);
        // userFrame and userAvatar are plain references; no image is loaded into either when the
        // holder is built.
        this.userFrame = view.findViewById(R.id.cadreuserimage);
    }
}
