/*
 * Handles a tap on one entry of the reaction popup on a comment row. reactionIndex picks the
 * reaction: 0 like, 1 angry, 2 smile, 3 heart, anything else sad. Each branch closes the popup and
 * then checks whether the like button already shows the chosen reaction's icon. If it does, the
 * reaction is removed through PubAccAdapter.deleteReaction, the icon resets to not_like,
 * item.reaction becomes "false" and the count drops by one. If it does not, the reaction is sent
 * through updateComment, the icon and item.reaction change to the new reaction, and the count
 * rises only when the previous reaction was "false". Switching from one reaction to another
 * therefore leaves the count unchanged.
 */
package my.game.sntat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

public final class ReactionClickListener5 implements View.OnClickListener {
    public final PubAccAdapter handler;
    public final PopupWindow popup;
    public final PublicationViewHolder holder;
    public final CommentItem item;
    /**
     * Selects the branch in onClick. Values outside 0–3 all fall to the sad branch.
     */
    public final int reactionIndex;

    public ReactionClickListener5(PubAccAdapter handler, PopupWindow popup, PublicationViewHolder holder, CommentItem item, int reactionIndex) {
        this.reactionIndex = reactionIndex;
        this.handler = handler;
        this.popup = popup;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {



        switch (reactionIndex) {
            case 0 -> {
                // The popup is closed first, even when the checks below change nothing.
                popup.dismiss();
                // Handle like click
                Drawable currentDrawable = (holder.likeButton).getDrawable();
                ImageView imageView = holder.likeButton;
                Drawable likeDrawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.like);

                // If the button has no drawable, or its drawable has no constant state, the tap
                // only closes the popup.
                if (currentDrawable != null && currentDrawable.getConstantState() != null) {
                    // Compares the constant state of the shown icon with that of a freshly loaded
                    // copy of this reaction's drawable. A match is treated as this reaction being
                    // selected already.
                    boolean isSameDrawable = currentDrawable.getConstantState().equals(likeDrawable.getConstantState());
                    if (isSameDrawable) {
                        handler.deleteReaction(item.commentId, item.publicationId, imageView);
                        (holder.likeButton).setImageResource(R.drawable.not_like);
                        item.reaction = "false";
                        // Example: a count of "5" becomes 4.
                        UiHelper.incrementTextValue((holder.likeCount), -1);
                    } else {
                        handler.updateComment(item.publicationId, item.commentId, Utils.getLike(), imageView);

                        (holder.likeButton).setImageResource(R.drawable.like);
                        // Only a comment with no reaction ("false") adds to the count. For
                        // example, changing heart to like keeps 5, while going from "false" to
                        // like turns 5 into 6.
                        if (item.reaction.equals("false")) {
                            UiHelper.incrementTextValue((holder.likeCount), 1);
                        }
                        // item.reaction holds the value from Utils, so later taps compare it only
                        // against "false".
                        item.reaction = Utils.getLike();
                    }
                }
            }
            // Same steps as the like branch, using the angry drawable and Utils.getAngry().
            case 1 -> {
                popup.dismiss();
                // Handle angry click
                Drawable currentDrawable = (holder.likeButton).getDrawable();
                ImageView imageView = holder.likeButton;
                Drawable likeDrawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.angry);

                if (currentDrawable != null && currentDrawable.getConstantState() != null) {
                    boolean isSameDrawable = currentDrawable.getConstantState().equals(likeDrawable.getConstantState());
                    if (isSameDrawable) {
                        handler.deleteReaction(item.commentId, item.publicationId, imageView);
                        (holder.likeButton).setImageResource(R.drawable.not_like);
                        item.reaction = "false";
                        UiHelper.incrementTextValue((holder.likeCount), -1);
                    } else {
                        handler.updateComment(item.publicationId, item.commentId, Utils.getAngry(), imageView);

                        (holder.likeButton).setImageResource(R.drawable.angry);
                        if (item.reaction.equals("false")) {
                            UiHelper.incrementTextValue((holder.likeCount), 1);
                        }
                        item.reaction = Utils.getAngry();
                    }
                }
            }
            // Same steps, using the smile drawable and Utils.getSmile().
            case 2 -> {
                popup.dismiss();
                // Handle smile click
                Drawable currentDrawable = (holder.likeButton).getDrawable();
                ImageView imageView = holder.likeButton;
                Drawable likeDrawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.smile);

                if (currentDrawable != null && currentDrawable.getConstantState() != null) {
                    boolean isSameDrawable = currentDrawable.getConstantState().equals(likeDrawable.getConstantState());
                    if (isSameDrawable) {
                        handler.deleteReaction(item.commentId, item.publicationId, imageView);
                        (holder.likeButton).setImageResource(R.drawable.not_like);
                        item.reaction = "false";
                        UiHelper.incrementTextValue((holder.likeCount), -1);
                    } else {
                        handler.updateComment(item.publicationId, item.commentId, Utils.getSmile(), imageView);

                        (holder.likeButton).setImageResource(R.drawable.smile);
                        if (item.reaction.equals("false")) {
                            UiHelper.incrementTextValue((holder.likeCount), 1);
                        }
                        item.reaction = Utils.getSmile();
                    }
                }
            }
            // Same steps, using the heart drawable and Utils.getHeart().
            case 3 -> {
                popup.dismiss();
                // Handle heart click
                Drawable currentDrawable = (holder.likeButton).getDrawable();
                ImageView imageView = holder.likeButton;
                Drawable likeDrawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.heart);

                if (currentDrawable != null && currentDrawable.getConstantState() != null) {
                    boolean isSameDrawable = currentDrawable.getConstantState().equals(likeDrawable.getConstantState());
                    if (isSameDrawable) {
                        handler.deleteReaction(item.commentId, item.publicationId, imageView);
                        (holder.likeButton).setImageResource(R.drawable.not_like);
                        item.reaction = "false";
                        UiHelper.incrementTextValue((holder.likeCount), -1);
                    } else {
                        handler.updateComment(item.publicationId, item.commentId, Utils.getHeart(), imageView);

                        (holder.likeButton).setImageResource(R.drawable.heart);
                        if (item.reaction.equals("false")) {
                            UiHelper.incrementTextValue((holder.likeCount), 1);
                        }
                        item.reaction = Utils.getHeart();
                    }
                }
            }
            // Covers every index not matched above, including negative ones, and uses the sad
            // drawable and Utils.getSad().
            default -> {
                popup.dismiss();
                // Handle sad click
                Drawable currentDrawable = (holder.likeButton).getDrawable();
                ImageView imageView = holder.likeButton;
                Drawable likeDrawable = ContextCompat.getDrawable(imageView.getContext(), R.drawable.sad);

                if (currentDrawable != null && currentDrawable.getConstantState() != null) {
                    boolean isSameDrawable = currentDrawable.getConstantState().equals(likeDrawable.getConstantState());
                    if (isSameDrawable) {
                        handler.deleteReaction(item.commentId, item.publicationId, imageView);
                        (holder.likeButton).setImageResource(R.drawable.not_like);
                        item.reaction = "false";
                        UiHelper.incrementTextValue((holder.likeCount), -1);
                    } else {
                        handler.updateComment(item.publicationId, item.commentId, Utils.getSad(), imageView);

                        (holder.likeButton).setImageResource(R.drawable.sad);
                        if (item.reaction.equals("false")) {
                            UiHelper.incrementTextValue((holder.likeCount), 1);
                        }
                        item.reaction = Utils.getSad();
                    }
                }
            }
        }
    }

}
