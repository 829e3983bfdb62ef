package my.game.sntat;

import android.view.View;
import android.widget.TextView;

/**
 * A long press on a comment. From the details screen it switches the comment into edit mode and
 * fills the edit views with the current title and body. From a video's comment list (the adapter
 * form) it opens that comment's details panel in the video adapter. Returning true consumes the
 * press, so no click follows it.
 */
public final class CommentLongClickListener implements View.OnLongClickListener {
    public final DetailsCommentActivity activity;
    /** Set only by the adapter form, which leaves activity null. */
    public final CommenterAdapter screen;
    public final CommentItem gift;

    @Override
    public final boolean onLongClick(View view) {
        if (screen != null) {
            screen.videoAdapter.showPublicationDetails(gift);
            return true;
        }
        DetailsCommentActivity detailsCommentActivity = this.activity;
        detailsCommentActivity.editLayout.setVisibility(View.VISIBLE);
        detailsCommentActivity.displayLayout.setVisibility(View.GONE);
        TextView titleView = detailsCommentActivity.editTitleView;
        UiHelper.copyTextToView(detailsCommentActivity.commentTitle, titleView);
        TextView bodyView = detailsCommentActivity.editBodyView;
        UiHelper.copyTextToView(detailsCommentActivity.commentBody, bodyView);
        return true;
    }

    public CommentLongClickListener(DetailsCommentActivity detailsCommentActivity) {
        this.activity = detailsCommentActivity;
        this.screen = null;
        this.gift = null;
    }

    public CommentLongClickListener(CommenterAdapter screen, CommentItem gift) {
        this.activity = null;
        this.screen = screen;
        this.gift = gift;
    }
}
