/*
 * Toggles a reaction on a reply when one of the icons in a reaction popup is tapped. The type set
 * at construction picks the reaction: 0 like, 1 angry, 2 smile, 3 heart, and any other value sad,
 * each with its own drawable and Utils value. On a tap the popup closes, and the icon now shown on
 * the holder's like button is compared with the chosen reaction's icon. A match removes the
 * reaction through ReplyAdapter2.deleteReaction; otherwise ReplyAdapter2.updateReaction sets it.
 * The button image, the CommentData.reaction field and the count text are then updated in the same
 * click.
 */
package my.game.sntat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class ReactionClickListener3 implements View.OnClickListener {
    /**
     * Selects the reaction. Values 0 to 3 have their own cases, and every other value is handled
     * as the sad reaction.
     */
    public final int type;
    public final ReplyAdapter2 reactionHandler;
    public final PopupWindow popup;
    public final CommentViewHolder2 holder;
    /**
     * Model of the reply. Its reaction field holds the string "false" when there is no reaction,
     * and otherwise the Utils value of the current reaction.
     */
    public final CommentData item;

    public ReactionClickListener3(ReplyAdapter2 replyAdapter2, PopupWindow popupWindow, CommentViewHolder2 commentViewHolder2, CommentData commentData, int i) {
        this.type = i;
        this.reactionHandler = replyAdapter2;
        this.popup = popupWindow;
        this.holder = commentViewHolder2;
        this.item = commentData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        CommentData commentData = this.item;
        CommentViewHolder2 commentViewHolder2 = this.holder;
        PopupWindow popupWindow = this.popup;
        ReplyAdapter2 replyAdapter2 = this.reactionHandler;
        switch (i) {
            case 0:
                // getClass throws if the adapter is null, so a missing adapter fails before the
                // popup is dismissed.
                replyAdapter2.getClass();
                popupWindow.dismiss();
                Drawable likeCurrent = commentViewHolder2.likeButton.getDrawable();
                ImageView likeButton = commentViewHolder2.likeButton;
                // The like drawable is loaded only so its constant state can be compared with what
                // the button shows now.
                Drawable likeIcon = ContextCompat.getDrawable(likeButton.getContext(), 2131231624);
                // Without a current drawable or its constant state there is nothing to compare, so
                // the tap only closes the popup.
                if (likeCurrent != null && likeCurrent.getConstantState() != null) {
                    // Drawables loaded from the same resource share a ConstantState, so equality
                    // means the button already shows this reaction.
                    boolean likeActive = likeCurrent.getConstantState().equals(likeIcon.getConstantState());
                    TextView likeCount = commentViewHolder2.likeCountText;
                    if (likeActive) {
                        // The reaction currently stored on the item is passed along with the reply
                        // id.
                        replyAdapter2.deleteReaction(commentData.id, commentData.reaction, likeButton);
                        // Resets the button to the neutral icon, the same resource id that every
                        // case uses after a removal.
                        likeButton.setImageResource(2131231622);
                        commentData.reaction = "false";
                        // Removing lowers the shown count by one, for example from 5 to 4.
                        UiHelper.incrementTextValue(likeCount, -1);
                        return;
                    }
                    String likeAuthorId = commentData.authorId;
                    // Any other state, whether no reaction or a different one, sets this reaction.
                    replyAdapter2.updateReaction(commentData.id, Utils.getLike(), likeButton);
                    likeButton.setImageResource(2131231624);
                    // The count rises only when the previous reaction was "false", so switching
                    // from heart to like leaves it unchanged. This check must run before the field
                    // is overwritten on the next line.
                    if (commentData.reaction.equals("false")) {
                        UiHelper.incrementTextValue(likeCount, 1);
                    }
                    commentData.reaction = Utils.getLike();
                    return;
                }
                return;
            case 1:
                replyAdapter2.getClass();
                popupWindow.dismiss();
                Drawable angryCurrent = commentViewHolder2.likeButton.getDrawable();
                ImageView angryButton = commentViewHolder2.likeButton;
                // Same flow as case 0, using the angry drawable and Utils.getAngry.
                Drawable angryIcon = ContextCompat.getDrawable(angryButton.getContext(), 2131230864);
                if (angryCurrent != null && angryCurrent.getConstantState() != null) {
                    boolean angryActive = angryCurrent.getConstantState().equals(angryIcon.getConstantState());
                    TextView angryCount = commentViewHolder2.likeCountText;
                    if (angryActive) {
                        replyAdapter2.deleteReaction(commentData.id, commentData.reaction, angryButton);
                        angryButton.setImageResource(2131231622);
                        commentData.reaction = "false";
                        UiHelper.incrementTextValue(angryCount, -1);
                        return;
                    }
                    String angryAuthorId = commentData.authorId;
                    replyAdapter2.updateReaction(commentData.id, Utils.getAngry(), angryButton);
                    angryButton.setImageResource(2131230864);
                    if (commentData.reaction.equals("false")) {
                        UiHelper.incrementTextValue(angryCount, 1);
                    }
                    commentData.reaction = Utils.getAngry();
                    return;
                }
                return;
            case 2:
                replyAdapter2.getClass();
                popupWindow.dismiss();
                Drawable smileCurrent = commentViewHolder2.likeButton.getDrawable();
                ImageView smileButton = commentViewHolder2.likeButton;
                // Same flow as case 0, using the smile drawable and Utils.getSmile.
                Drawable smileIcon = ContextCompat.getDrawable(smileButton.getContext(), 2131231240);
                if (smileCurrent != null && smileCurrent.getConstantState() != null) {
                    boolean smileActive = smileCurrent.getConstantState().equals(smileIcon.getConstantState());
                    TextView smileCount = commentViewHolder2.likeCountText;
                    if (smileActive) {
                        replyAdapter2.deleteReaction(commentData.id, commentData.reaction, smileButton);
                        smileButton.setImageResource(2131231622);
                        commentData.reaction = "false";
                        UiHelper.incrementTextValue(smileCount, -1);
                        return;
                    }
                    String smileAuthorId = commentData.authorId;
                    replyAdapter2.updateReaction(commentData.id, Utils.getSmile(), smileButton);
                    smileButton.setImageResource(2131231240);
                    if (commentData.reaction.equals("false")) {
                        UiHelper.incrementTextValue(smileCount, 1);
                    }
                    commentData.reaction = Utils.getSmile();
                    return;
                }
                return;
            case 3:
                replyAdapter2.getClass();
                popupWindow.dismiss();
                Drawable heartCurrent = commentViewHolder2.likeButton.getDrawable();
                ImageView heartButton = commentViewHolder2.likeButton;
                // Same flow as case 0, using the heart drawable and Utils.getHeart.
                Drawable heartIcon = ContextCompat.getDrawable(heartButton.getContext(), 2131231553);
                if (heartCurrent != null && heartCurrent.getConstantState() != null) {
                    boolean heartActive = heartCurrent.getConstantState().equals(heartIcon.getConstantState());
                    TextView heartCount = commentViewHolder2.likeCountText;
                    if (heartActive) {
                        replyAdapter2.deleteReaction(commentData.id, commentData.reaction, heartButton);
                        heartButton.setImageResource(2131231622);
                        commentData.reaction = "false";
                        UiHelper.incrementTextValue(heartCount, -1);
                        return;
                    }
                    String heartAuthorId = commentData.authorId;
                    replyAdapter2.updateReaction(commentData.id, Utils.getHeart(), heartButton);
                    heartButton.setImageResource(2131231553);
                    if (commentData.reaction.equals("false")) {
                        UiHelper.incrementTextValue(heartCount, 1);
                    }
                    commentData.reaction = Utils.getHeart();
                    return;
                }
                return;
            default:
                replyAdapter2.getClass();
                popupWindow.dismiss();
                Drawable sadCurrent = commentViewHolder2.likeButton.getDrawable();
                ImageView sadButton = commentViewHolder2.likeButton;
                // Same flow as case 0, using the sad drawable and Utils.getSad.
                Drawable sadIcon = ContextCompat.getDrawable(sadButton.getContext(), 2131231235);
                if (sadCurrent != null && sadCurrent.getConstantState() != null) {
                    boolean sadActive = sadCurrent.getConstantState().equals(sadIcon.getConstantState());
                    TextView sadCount = commentViewHolder2.likeCountText;
                    if (sadActive) {
                        replyAdapter2.deleteReaction(commentData.id, commentData.reaction, sadButton);
                        sadButton.setImageResource(2131231622);
                        commentData.reaction = "false";
                        UiHelper.incrementTextValue(sadCount, -1);
                        return;
                    }
                    String sadAuthorId = commentData.authorId;
                    replyAdapter2.updateReaction(commentData.id, Utils.getSad(), sadButton);
                    sadButton.setImageResource(2131231235);
                    if (commentData.reaction.equals("false")) {
                        UiHelper.incrementTextValue(sadCount, 1);
                    }
                    commentData.reaction = Utils.getSad();
                    return;
                }
                return;
        }
    }
}
