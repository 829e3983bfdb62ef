package my.game.sntat;

import android.view.View;
import android.widget.TextView;

/**
 * A long press switches the comment into edit mode and fills the edit views with the current title
 * and body. Returning true consumes the press.
 */
public final class CommentLongClickListener implements View.OnLongClickListener {
    public final DetailsCommentActivity activity;

    @Override
    public final boolean onLongClick(View view) {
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
    }
}
