/*
 * Applies one of five reactions to a reply row in ReplyAdapter. The row's current reaction is
 * judged by comparing the like button's drawable with the drawable for the chosen reaction. If
 * they match, the reaction is removed: deleteReactionReply is called, the icon resets, the stored
 * reaction becomes "false" and the count goes down by one. If they differ, updateFeedbackReply
 * records the new reaction, the icon changes, and the count rises only when there was no reaction
 * before. Ids 0 to 3 use Utils.getLike, getAngry, getSmile and getHeart, and every other id uses
 * getSad.
 */
package my.game.sntat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class ReactionClickListener7 implements View.OnClickListener {
    public final ReplyAdapter adapter;
    public final PopupWindow popup;
    public final CommentViewHolder3 holder;
    /**
     * The reply's data object is changed in place. Its reaction field holds "false" when the user
     * has no reaction.
     */
    public final CommentData reaction;
    /**
     * This id selects both the reaction value and the drawable used for comparison.
     */
    public final int reactionId;

    public ReactionClickListener7(ReplyAdapter adapter, PopupWindow popup,
                                  CommentViewHolder3 holder, CommentData reaction, int reactionId) {
        this.reactionId = reactionId;
        this.adapter = adapter;
        this.popup = popup;
        this.holder = holder;
        this.reaction = reaction;
    }

    @Override
    public final void onClick(View v) {
        ReplyAdapter replyAdapter = this.adapter;
        PopupWindow popupWindow = this.popup;
        CommentViewHolder3 commentViewHolder3 = this.holder;
        CommentData commentData = this.reaction;

        int i = this.reactionId;
        switch (i) {
            case 0:
                replyAdapter.getClass();
                popupWindow.dismiss();
                Drawable drawable = commentViewHolder3.likeButton.getDrawable();
                ImageView imageView = commentViewHolder3.likeButton;
                // This drawable is loaded only for the equality test below and is never shown.
                Drawable drawable2 = ContextCompat.getDrawable(imageView.getContext(), 2131231624);
                // If the button has no drawable, or the drawable has no constant state, only the
                // popup is dismissed and nothing else changes.
                if (drawable != null && drawable.getConstantState() != null) {
                    // Drawables loaded from the same resource share a ConstantState, so equality
                    // means the button already shows this reaction. For example, tapping like on a
                    // reply that is already liked removes the like.
                    boolean state = drawable.getConstantState().equals(drawable2.getConstantState());
                    TextView textView = commentViewHolder3.nbrLike;
                    if (state) {
                        String commentId = commentData.id;
                        String userReaction = commentData.reaction;
                        replyAdapter.deleteReactionReply(commentId, userReaction, imageView);
                        imageView.setImageResource(2131231622);
                        commentData.reaction = "false";
                        // Removing a reaction lowers the shown count by one, for example 5 becomes
                        // 4.
                        UiHelper.incrementTextValue(textView, -1);
                        break;
                    } else {
                        String commentData2 = commentData.reaction;
                        String commentId2 = commentData.id;
                        // The request is sent before the local state changes. The check below
                        // reads the previous reaction, so the count goes up only from "false". For
                        // example, no reaction to like changes 5 to 6, while angry to like keeps
                        // 5.
                        replyAdapter.updateFeedbackReply(commentId2, Utils.getLike(), imageView);
                        imageView.setImageResource(2131231624);
                        String userReaction2 = commentData.reaction;
                        boolean state2 = userReaction2.equals("false");
                        if (state2) {
                            UiHelper.incrementTextValue(textView, 1);
                        }
                        // This assignment must stay after the "false" check, or the count would
                        // never go up.
                        commentData.reaction = Utils.getLike();
                        break;
                    }
                }
                break;
            case 1:
                replyAdapter.getClass();
                popupWindow.dismiss();
                Drawable drawable3 = commentViewHolder3.likeButton.getDrawable();
                ImageView imageView2 = commentViewHolder3.likeButton;
                // Ids 1, 2 and 3 and the default branch repeat the like logic with their own
                // drawable and reaction value.
                Drawable drawable4 = ContextCompat.getDrawable(imageView2.getContext(), 2131230864);
                if (drawable3 != null && drawable3.getConstantState() != null) {
                    boolean state2 = drawable3.getConstantState().equals(drawable4.getConstantState());
                    TextView textView2 = commentViewHolder3.nbrLike;
                    if (state2) {
                        String commentId3 = commentData.id;
                        String userReaction3 = commentData.reaction;
                        replyAdapter.deleteReactionReply(commentId3, userReaction3, imageView2);
                        imageView2.setImageResource(2131231622);
                        commentData.reaction = "false";
                        UiHelper.incrementTextValue(textView2, -1);
                        break;
                    } else {
                        String commentData3 = commentData.reaction;
                        String commentId4 = commentData.id;
                        // Switching to angry sends the value from Utils.getAngry. The stored
                        // reaction is updated only after the count check.
                        replyAdapter.updateFeedbackReply(commentId4, Utils.getAngry(), imageView2);
                        imageView2.setImageResource(2131230864);
                        String userReaction4 = commentData.reaction;
                        boolean state3 = userReaction4.equals("false");
                        if (state3) {
                            UiHelper.incrementTextValue(textView2, 1);
                        }
                        commentData.reaction = Utils.getAngry();
                        break;
                    }
                }
                break;
            case 2:
                replyAdapter.getClass();
                popupWindow.dismiss();
                Drawable drawable5 = commentViewHolder3.likeButton.getDrawable();
                ImageView imageView3 = commentViewHolder3.likeButton;
                Drawable drawable6 = ContextCompat.getDrawable(imageView3.getContext(), 2131231240);
                if (drawable5 != null && drawable5.getConstantState() != null) {
                    boolean state3 = drawable5.getConstantState().equals(drawable6.getConstantState());
                    TextView textView3 = commentViewHolder3.nbrLike;
                    if (state3) {
                        String commentId5 = commentData.id;
                        String userReaction5 = commentData.reaction;
                        replyAdapter.deleteReactionReply(commentId5, userReaction5, imageView3);
                        imageView3.setImageResource(2131231622);
                        commentData.reaction = "false";
                        UiHelper.incrementTextValue(textView3, -1);
                        break;
                    } else {
                        String commentData4 = commentData.reaction;
                        String commentId6 = commentData.id;
                        // This branch sends the value from Utils.getSmile, with the same
                        // remove-or-switch rules.
                        replyAdapter.updateFeedbackReply(commentId6, Utils.getSmile(), imageView3);
                        imageView3.setImageResource(2131231240);
                        String userReaction6 = commentData.reaction;
                        boolean state4 = userReaction6.equals("false");
                        if (state4) {
                            UiHelper.incrementTextValue(textView3, 1);
                        }
                        commentData.reaction = Utils.getSmile();
                        break;
                    }
                }
                break;
            case 3:
                replyAdapter.getClass();
                popupWindow.dismiss();
                Drawable drawable7 = commentViewHolder3.likeButton.getDrawable();
                ImageView imageView4 = commentViewHolder3.likeButton;
                Drawable drawable8 = ContextCompat.getDrawable(imageView4.getContext(), 2131231553);
                if (drawable7 != null && drawable7.getConstantState() != null) {
                    boolean state4 = drawable7.getConstantState().equals(drawable8.getConstantState());
                    TextView textView4 = commentViewHolder3.nbrLike;
                    if (state4) {
                        String commentId7 = commentData.id;
                        String userReaction7 = commentData.reaction;
                        replyAdapter.deleteReactionReply(commentId7, userReaction7, imageView4);
                        imageView4.setImageResource(2131231622);
                        commentData.reaction = "false";
                        UiHelper.incrementTextValue(textView4, -1);
                        break;
                    } else {
                        String commentData5 = commentData.reaction;
                        String commentId8 = commentData.id;
                        // This branch sends the value from Utils.getHeart. A reply that already
                        // shows the heart drawable loses it instead.
                        replyAdapter.updateFeedbackReply(commentId8, Utils.getHeart(), imageView4);
                        imageView4.setImageResource(2131231553);
                        String userReaction8 = commentData.reaction;
                        boolean state5 = userReaction8.equals("false");
                        if (state5) {
                            UiHelper.incrementTextValue(textView4, 1);
                        }
                        commentData.reaction = Utils.getHeart();
                        break;
                    }
                }
                break;
            default:
                replyAdapter.getClass();
                popupWindow.dismiss();
                Drawable drawable9 = commentViewHolder3.likeButton.getDrawable();
                ImageView imageView5 = commentViewHolder3.likeButton;
                Drawable drawable10 = ContextCompat.getDrawable(imageView5.getContext(), 2131231235);
                if (drawable9 != null && drawable9.getConstantState() != null) {
                    boolean state5 = drawable9.getConstantState().equals(drawable10.getConstantState());
                    TextView textView5 = commentViewHolder3.nbrLike;
                    if (state5) {
                        String commentId9 = commentData.id;
                        String userReaction9 = commentData.reaction;
                        replyAdapter.deleteReactionReply(commentId9, userReaction9, imageView5);
                        // Every removal branch resets the button to the same resource id,
                        // 2131231622.
                        imageView5.setImageResource(2131231622);
                        commentData.reaction = "false";
                        UiHelper.incrementTextValue(textView5, -1);
                        break;
                    } else {
                        String commentData6 = commentData.reaction;
                        String commentId10 = commentData.id;
                        // Any id above 3 ends here and applies the value from Utils.getSad.
                        replyAdapter.updateFeedbackReply(commentId10, Utils.getSad(), imageView5);
                        imageView5.setImageResource(2131231235);
                        String userReaction10 = commentData.reaction;
                        boolean state6 = userReaction10.equals("false");
                        if (state6) {
                            UiHelper.incrementTextValue(textView5, 1);
                        }
                        commentData.reaction = Utils.getSad();
                        break;
                    }
                }
                break;
        }
    }
}
