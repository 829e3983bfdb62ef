/*
 * Applies one reaction choice from a popup to a comment. It closes the popup, then either removes
 * the reaction the button already shows or sets the chosen one. onClick keeps three things in
 * step: the server call made through CommenterAdapter, the button's image and item.reaction.
 * holder.commentCount is adjusted only when a comment moves between having no reaction and having
 * one.
 */
package my.game.sntat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

public final class ReactionClickListener8 implements View.OnClickListener {
    public final CommentViewHolder holder;
    public final CommentItem item;
    public final PopupWindow popup;
    public final CommenterAdapter owner;
    /**
     * Codes 0 to 3 pick their own branch, and any other value is handled by the default branch.
     */
    public final int reactionType;

    public ReactionClickListener8(CommenterAdapter commenterAdapter, PopupWindow popupWindow, CommentViewHolder commentViewHolder, CommentItem commentItem, int i2) {
        this.reactionType = i2;
        this.owner = commenterAdapter;
        this.popup = popupWindow;
        this.holder = commentViewHolder;
        this.item = commentItem;
    }

    @Override
    public final void onClick(View view) {
        int i = this.reactionType;
        CommentItem item = this.item;
        CommentViewHolder holder = this.holder;
        PopupWindow popup = this.popup;
        CommenterAdapter owner = this.owner;
        // Tapping the reaction already shown removes it, otherwise the new reaction replaces it.
        switch (i) {
            case 0:
                // getClass() only makes the branch throw NullPointerException when owner is null;
                // its result is unused.
                owner.getClass();
                popup.dismiss();
                // The button's current drawable is compared by ConstantState with this case's
                // drawable to tell whether the chosen reaction is already shown.
                Drawable drawable = holder.likeButton.getDrawable();
                ImageView imageView = holder.likeButton;
                Drawable drawable2 = ContextCompat.getDrawable(imageView.getContext(), 2131231624);
                // With no drawable, or one without a ConstantState, the click only closes the
                // popup. No server call, image change or count change happens.
                if (!(drawable == null || drawable.getConstantState() == null)) {
                    if (drawable.getConstantState().equals(drawable2.getConstantState())) {
                        // deleteReaction takes the comment id first, while updateComment below
                        // takes the post id first; keep that order when editing either call.
                        owner.deleteReaction(item.commentId, item.postId, imageView);
                        imageView.setImageResource(2131231622);
                        // The string "false" marks a comment with no reaction, and the other
                        // branches test for it before touching the count.
                        item.reaction = "false";
                        UiHelper.incrementTextValue(holder.commentCount, -1);
                    } else {
                        owner.updateComment(item.postId, item.commentId, Utils.getLike(), imageView);
                        imageView.setImageResource(2131231624);
                        // The count is raised only when there was no reaction before, so switching
                        // reactions leaves it alone. Example: with no reaction, tapping code 0
                        // passes +1. Tapping code 1 next passes nothing. Tapping code 1 again
                        // removes the reaction and passes -1.
                        if (item.reaction.equals("false")) {
                            UiHelper.incrementTextValue(holder.commentCount, 1);
                        }
                        // item.reaction is written after the check above, so the check sees the
                        // value from before this click.
                        item.reaction = Utils.getLike();
                    }
                }
                break;
            // Codes 1, 2, 3 and the default branch repeat case 0 step for step, differing only in
            // their drawable and the Utils value sent. A change to one branch has to be made in
            // all five.
            case 1:
                owner.getClass();
                popup.dismiss();
                Drawable drawable3 = holder.likeButton.getDrawable();
                ImageView imageView2 = holder.likeButton;
                Drawable drawable4 = ContextCompat.getDrawable(imageView2.getContext(), 2131230864);
                if (!(drawable3 == null || drawable3.getConstantState() == null)) {
                    if (drawable3.getConstantState().equals(drawable4.getConstantState())) {
                        owner.deleteReaction(item.commentId, item.postId, imageView2);
                        imageView2.setImageResource(2131231622);
                        item.reaction = "false";
                        UiHelper.incrementTextValue(holder.commentCount, -1);
                    } else {
                        owner.updateComment(item.postId, item.commentId, Utils.getAngry(), imageView2);
                        imageView2.setImageResource(2131230864);
                        if (item.reaction.equals("false")) {
                            UiHelper.incrementTextValue(holder.commentCount, 1);
                        }
                        item.reaction = Utils.getAngry();
                    }
                }
                break;
            case 2:
                owner.getClass();
                popup.dismiss();
                Drawable drawable5 = holder.likeButton.getDrawable();
                ImageView imageView3 = holder.likeButton;
                Drawable drawable6 = ContextCompat.getDrawable(imageView3.getContext(), 2131231240);
                if (!(drawable5 == null || drawable5.getConstantState() == null)) {
                    if (drawable5.getConstantState().equals(drawable6.getConstantState())) {
                        owner.deleteReaction(item.commentId, item.postId, imageView3);
                        imageView3.setImageResource(2131231622);
                        item.reaction = "false";
                        UiHelper.incrementTextValue(holder.commentCount, -1);
                    } else {
                        owner.updateComment(item.postId, item.commentId, Utils.getSmile(), imageView3);
                        imageView3.setImageResource(2131231240);
                        if (item.reaction.equals("false")) {
                            UiHelper.incrementTextValue(holder.commentCount, 1);
                        }
                        item.reaction = Utils.getSmile();
                    }
                }
                break;
            case 3:
                owner.getClass();
                popup.dismiss();
                Drawable drawable7 = holder.likeButton.getDrawable();
                ImageView imageView4 = holder.likeButton;
                Drawable drawable8 = ContextCompat.getDrawable(imageView4.getContext(), 2131231553);
                if (!(drawable7 == null || drawable7.getConstantState() == null)) {
                    if (drawable7.getConstantState().equals(drawable8.getConstantState())) {
                        owner.deleteReaction(item.commentId, item.postId, imageView4);
                        imageView4.setImageResource(2131231622);
                        item.reaction = "false";
                        UiHelper.incrementTextValue(holder.commentCount, -1);
                    } else {
                        owner.updateComment(item.postId, item.commentId, Utils.getHeart(), imageView4);
                        imageView4.setImageResource(2131231553);
                        if (item.reaction.equals("false")) {
                            UiHelper.incrementTextValue(holder.commentCount, 1);
                        }
                        item.reaction = Utils.getHeart();
                    }
                }
                break;
            // The default branch covers every code other than 0 to 3, not only 4.
            default:
                owner.getClass();
                popup.dismiss();
                Drawable drawable9 = holder.likeButton.getDrawable();
                ImageView imageView5 = holder.likeButton;
                Drawable drawable10 = ContextCompat.getDrawable(imageView5.getContext(), 2131231235);
                if (!(drawable9 == null || drawable9.getConstantState() == null)) {
                    if (drawable9.getConstantState().equals(drawable10.getConstantState())) {
                        owner.deleteReaction(item.commentId, item.postId, imageView5);
                        imageView5.setImageResource(2131231622);
                        item.reaction = "false";
                        UiHelper.incrementTextValue(holder.commentCount, -1);
                    } else {
                        owner.updateComment(item.postId, item.commentId, Utils.getSad(), imageView5);
                        imageView5.setImageResource(2131231235);
                        if (item.reaction.equals("false")) {
                            UiHelper.incrementTextValue(holder.commentCount, 1);
                        }
                        item.reaction = Utils.getSad();
                    }
                }
                break;
        }
    }
}
