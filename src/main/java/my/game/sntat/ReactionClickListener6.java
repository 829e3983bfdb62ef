package my.game.sntat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Applies one reaction picked from a popup to a post row. The action number selects a reaction
 * icon and the matching Utils value: 0 like, 1 angry, 2 smile, 3 heart, and any other number sad.
 * Tapping the reaction already on likeButton removes it, restores icon 2131231622 and lowers the
 * count. Tapping a different reaction shows it, raises the count only if the post had none, and
 * sends the new value. When the button has a drawable, item.likeType and item.nbrLike are updated
 * to match the row; the popup always closes.
 */
public final class ReactionClickListener6 implements View.OnClickListener {
    /**
     * Picks the reaction; values outside 0 to 3 all mean sad.
     */
    public final int action;
    public final RecyclePubAccAdapter adapter;
    public final PostViewHolder holder;
    /**
     * Mutated in place. likeType holds "false" when the post has no reaction, and nbrLike mirrors
     * the displayed count.
     */
    public final Publication item;
    public final PopupWindow popup;

    public ReactionClickListener6(RecyclePubAccAdapter adapter, PopupWindow popup, Publication item, int action, PostViewHolder holder) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Publication item = this.item;
        PopupWindow popupWindow = this.popup;
        PostViewHolder holder = this.holder;
        RecyclePubAccAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                {
                    int count = RecyclePubAccAdapter.DEFAULT_VALUE;
                    // The button counts as showing this reaction when its drawable's ConstantState
                    // equals that of a freshly loaded copy of the reaction drawable.
                    Drawable drawable = holder.likeButton.getDrawable();
                    ImageView likeButton = holder.likeButton;
                    Drawable reactionDrawable = ContextCompat.getDrawable(likeButton.getContext(), 2131231624);
                    // With no drawable or no constant state, nothing changes except that the popup
                    // is dismissed.
                    if (drawable != null && drawable.getConstantState() != null) {
                        boolean equals = drawable.getConstantState().equals(reactionDrawable.getConstantState());
                        TextView likeCountView = holder.likeCountView;
                        if (equals) {
                            // Called before likeType is reset, so the adapter receives the
                            // reaction being removed.
                            adapter.removeReactionAndUpdate(item.id, item.likeType, likeButton);
                            item.likeType = "false";
                            likeButton.setImageResource(2131231622);
                            // Parses the displayed count, so non-numeric text throws
                            // NumberFormatException; for example "5" becomes "4".
                            likeCountView.setText(String.valueOf(Integer.parseInt(likeCountView.getText().toString()) - 1));
                        } else {
                            likeButton.setImageResource(2131231624);
                            // Switching from one reaction to another keeps the count. For example,
                            // count 5 with heart switched to like stays 5, while count 4 with
                            // "false" becomes 5.
                            if (item.likeType.equals("false")) {
                                UiHelper.incrementTextValue(likeCountView, 1);
                            }
                            item.likeType = Utils.getLike();
                            // Sends the new reaction value to the adapter together with the
                            // button.
                            adapter.updateFeedbackWithView(item.id, Utils.getLike(), likeButton);
                        }
                        // Copies the displayed count back so the item matches the text shown.
                        item.nbrLike = likeCountView.getText().toString();
                    }
                    popupWindow.dismiss();
                    return;
                }
            case 1:
                {
                    int count = RecyclePubAccAdapter.DEFAULT_VALUE;
                    Drawable drawable = holder.likeButton.getDrawable();
                    ImageView likeButton = holder.likeButton;
                    // Angry uses drawable 2131230864 both for the comparison and for display.
                    Drawable reactionDrawable = ContextCompat.getDrawable(likeButton.getContext(), 2131230864);
                    if (drawable != null && drawable.getConstantState() != null) {
                        boolean equals = drawable.getConstantState().equals(reactionDrawable.getConstantState());
                        TextView likeCountView = holder.likeCountView;
                        if (equals) {
                            adapter.removeReactionAndUpdate(item.id, item.likeType, likeButton);
                            likeButton.setImageResource(2131231622);
                            item.likeType = "false";
                            // Unlike case 0, the decrement goes through
                            // UiHelper.incrementTextValue with -1.
                            UiHelper.incrementTextValue(likeCountView, -1);
                        } else {
                            likeButton.setImageResource(2131230864);
                            // Counts up only from no reaction, as in case 0.
                            if (item.likeType.equals("false")) {
                                UiHelper.incrementTextValue(likeCountView, 1);
                            }
                            item.likeType = Utils.getAngry();
                            adapter.updateFeedbackWithView(item.id, Utils.getAngry(), likeButton);
                        }
                        item.nbrLike = likeCountView.getText().toString();
                    }
                    popupWindow.dismiss();
                    return;
                }
            case 2:
                {
                    int count = RecyclePubAccAdapter.DEFAULT_VALUE;
                    Drawable drawable = holder.likeButton.getDrawable();
                    ImageView likeButton = holder.likeButton;
                    // Smile uses drawable 2131231240; the logic matches case 1.
                    Drawable reactionDrawable = ContextCompat.getDrawable(likeButton.getContext(), 2131231240);
                    if (drawable != null && drawable.getConstantState() != null) {
                        boolean equals = drawable.getConstantState().equals(reactionDrawable.getConstantState());
                        TextView likeCountView = holder.likeCountView;
                        if (equals) {
                            adapter.removeReactionAndUpdate(item.id, item.likeType, likeButton);
                            likeButton.setImageResource(2131231622);
                            item.likeType = "false";
                            UiHelper.incrementTextValue(likeCountView, -1);
                        } else {
                            likeButton.setImageResource(2131231240);
                            if (item.likeType.equals("false")) {
                                UiHelper.incrementTextValue(likeCountView, 1);
                            }
                            item.likeType = Utils.getSmile();
                            adapter.updateFeedbackWithView(item.id, Utils.getSmile(), likeButton);
                        }
                        item.nbrLike = likeCountView.getText().toString();
                    }
                    popupWindow.dismiss();
                    return;
                }
            case 3:
                {
                    int count = RecyclePubAccAdapter.DEFAULT_VALUE;
                    Drawable drawable = holder.likeButton.getDrawable();
                    ImageView likeButton = holder.likeButton;
                    // Heart uses drawable 2131231553; the logic matches case 1.
                    Drawable reactionDrawable = ContextCompat.getDrawable(likeButton.getContext(), 2131231553);
                    if (drawable != null && drawable.getConstantState() != null) {
                        boolean equals = drawable.getConstantState().equals(reactionDrawable.getConstantState());
                        TextView likeCountView = holder.likeCountView;
                        if (equals) {
                            adapter.removeReactionAndUpdate(item.id, item.likeType, likeButton);
                            likeButton.setImageResource(2131231622);
                            item.likeType = "false";
                            UiHelper.incrementTextValue(likeCountView, -1);
                        } else {
                            likeButton.setImageResource(2131231553);
                            if (item.likeType.equals("false")) {
                                UiHelper.incrementTextValue(likeCountView, 1);
                            }
                            item.likeType = Utils.getHeart();
                            adapter.updateFeedbackWithView(item.id, Utils.getHeart(), likeButton);
                        }
                        item.nbrLike = likeCountView.getText().toString();
                    }
                    popupWindow.dismiss();
                    return;
                }
            // Sad, drawable 2131231235, is the fallback for every other action value.
            default:
                {
                    int count = RecyclePubAccAdapter.DEFAULT_VALUE;
                    Drawable drawable = holder.likeButton.getDrawable();
                    ImageView likeButton = holder.likeButton;
                    Drawable reactionDrawable = ContextCompat.getDrawable(likeButton.getContext(), 2131231235);
                    if (drawable != null && drawable.getConstantState() != null) {
                        boolean equals = drawable.getConstantState().equals(reactionDrawable.getConstantState());
                        TextView likeCountView = holder.likeCountView;
                        if (equals) {
                            adapter.removeReactionAndUpdate(item.id, item.likeType, likeButton);
                            likeButton.setImageResource(2131231622);
                            item.likeType = "false";
                            UiHelper.incrementTextValue(likeCountView, -1);
                        } else {
                            likeButton.setImageResource(2131231235);
                            if (item.likeType.equals("false")) {
                                UiHelper.incrementTextValue(likeCountView, 1);
                            }
                            item.likeType = Utils.getSad();
                            adapter.updateFeedbackWithView(item.id, Utils.getSad(), likeButton);
                        }
                        item.nbrLike = likeCountView.getText().toString();
                    }
                    popupWindow.dismiss();
                    return;
                }
        }

    }

}
