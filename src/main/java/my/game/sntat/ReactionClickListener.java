/*
 * Handles taps on the options popup of a comment or reply in DetailsCommentActivity, and every
 * branch dismisses that popup before its other work. actionId 0 to 4 each toggle one reaction:
 * like, angry, smile, heart and sad. For these, the icon shown in likeImage decides whether the
 * tap removes that reaction or sends it, and the reaction string, the icon and likeCountText are
 * then updated together. actionId 5 opens UpdateCommentActivity for the current comment. Any other
 * value asks for delete confirmation through a dialog whose two buttons use
 * DetailsCommentClickListener codes 19 and 20.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.google.common.base.SharedHelpers;
import ui.WindowHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

public final class ReactionClickListener implements View.OnClickListener
{
    public final int actionId;
    public final DetailsCommentActivity activity;
    public final PopupWindow popupWindow;

    public ReactionClickListener(final DetailsCommentActivity activity, final PopupWindow popupWindow, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            default: {
                final DetailsCommentActivity detailsCommentActivity = this.activity;
                final int max_LIKES_PLACEHOLDER = DetailsCommentActivity.MAX_LIKES_PLACEHOLDER;
                detailsCommentActivity.getClass();
                // The options popup goes away before the confirmation dialog is built, so the two
                // are never on screen together.
                this.popupWindow.dismiss();
                final View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.delete_comment, null);
                final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                // The view has to be attached to the builder before create() runs on the next
                // statement, or the dialog would not include it.
                DialogViewHelpers.setDialogView(builder, dialogView, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final ImageView confirmDelete = (ImageView) dialogView.findViewById(R.id.confirmDelete);
                final ImageView cancelDelete = (ImageView) dialogView.findViewById(R.id.cancelDelete);
                (detailsCommentActivity.deleteDialog = builder.create()).setCancelable(true);
                WindowHelper.setWindowBackground(0, detailsCommentActivity.deleteDialog.getWindow());
                detailsCommentActivity.deleteDialog.show();
                // The dialog is kept in the activity's deleteDialog field, which is how the button
                // listeners, holding only the activity and a code, can reach it.
                confirmDelete.setOnClickListener(new DetailsCommentClickListener(detailsCommentActivity, 19));
                cancelDelete.setOnClickListener(new DetailsCommentClickListener(detailsCommentActivity, 20));
                return;
            }
            case 5: {
                final DetailsCommentActivity activity = this.activity;
                final int MAX_LIKES_PLACEHOLDER = DetailsCommentActivity.MAX_LIKES_PLACEHOLDER;
                activity.getClass();
                popupWindow.dismiss();
                // prepareCommentUpdate runs before the comment is copied out and the intent is
                // built.
                activity.prepareCommentUpdate();
                final Intent intent = new Intent(view.getContext().getApplicationContext(), UpdateCommentActivity.class);
                // The comment object is passed through the static Utils.commentDataToUpdate, while
                // the publication id and type travel as intent extras.
                Utils.commentDataToUpdate = activity.currentComment;
                intent.putExtra("idPublication", activity.publicationId);
                intent.putExtra("type", activity.type);
                // The last extra, idComment, is added by the helper call that also receives the
                // view and the intent to launch.
                SharedHelpers.putExtraAndStart(intent, "idComment", activity.commentId, view, intent);
                return;
            }
            case 4: {
                final DetailsCommentActivity activity2 = this.activity;
                final int max_LIKES_PLACEHOLDER3 = DetailsCommentActivity.MAX_LIKES_PLACEHOLDER;
                activity2.getClass();
                popupWindow.dismiss();
                // the shown icon tells whether this reaction is already selected
                final Drawable drawable3 = activity2.likeImage.getDrawable();
                final Drawable drawable4 = ContextCompat.getDrawable(activity2.likeImage.getContext(), R.drawable.sad_clicked);
                // With no drawable, or one without a constant state, nothing is sent and the count
                // and reaction stay unchanged.
                if (drawable3 != null && drawable3.getConstantState() != null) {
                    // Type "reactReply" makes currentReply the target; any other type acts on
                    // currentComment.
                    if (activity2.type.equals("reactReply")) {
                        if (drawable3.getConstantState().equals(drawable4.getConstantState())) {
                            final CommentData currentReply3 = activity2.currentReply;
                            // The reply's current reaction string is passed before it is
                            // overwritten with "false" two lines below; reversing that order would
                            // send "false".
                            activity2.removeReplyReaction(currentReply3.replyId, currentReply3.reaction, activity2.likeImage);
                            activity2.likeImage.setImageResource(R.drawable.like);
                            activity2.currentReply.reaction = "false";
                            // Removal always lowers the shown count by one; for example, 3 becomes
                            // 2.
                            UiHelper.incrementTextValue(activity2.likeCountText, -1);
                        }
                        else {
                            final CommentData currentReply4 = activity2.currentReply;
                            // Reply reactions are sent with commentId and replyId, while comment
                            // reactions use publicationId and commentId.
                            activity2.sendReaction(currentReply4.commentId, currentReply4.replyId, Utils.getSad(), activity2.likeImage);
                            activity2.likeImage.setImageResource(R.drawable.sad_clicked);
                            // Only a move from no reaction ("false") adds to the count. Switching
                            // from another reaction keeps it, so heart to sad leaves 5 at 5.
                            if (activity2.currentReply.reaction.equals("false")) {
                                UiHelper.incrementTextValue(activity2.likeCountText, 1);
                            }
                            // The stored reaction changes only after the check above, because that
                            // check needs the previous value.
                            activity2.currentReply.reaction = Utils.getSad();
                        }
                    }
                    else if (drawable3.getConstantState().equals(drawable4.getConstantState())) {
                        // Removal on a comment passes commentId before publicationId, the reverse
                        // of the order sendReaction uses.
                        activity2.removeCommentReaction(activity2.currentComment.commentId, activity2.currentComment.publicationId, activity2.likeImage);
                        activity2.likeImage.setImageResource(R.drawable.like);
                        activity2.currentComment.reaction = "false";
                        UiHelper.incrementTextValue(activity2.likeCountText, -1);
                    }
                    else {
                        activity2.sendReaction(activity2.currentComment.publicationId, activity2.currentComment.commentId, Utils.getSad(), activity2.likeImage);
                        activity2.likeImage.setImageResource(R.drawable.sad_clicked);
                        if (activity2.currentComment.reaction.equals("false")) {
                            UiHelper.incrementTextValue(activity2.likeCountText, 1);
                        }
                        activity2.currentComment.reaction = Utils.getSad();
                    }
                }
                return;
            }
            case 3: {
                final DetailsCommentActivity activity3 = this.activity;
                final int max_LIKES_PLACEHOLDER4 = DetailsCommentActivity.MAX_LIKES_PLACEHOLDER;
                activity3.getClass();
                popupWindow.dismiss();
                final Drawable drawable5 = activity3.likeImage.getDrawable();
                // Drawables loaded from the same resource share a ConstantState, so comparing
                // states shows whether likeImage already displays heart_clicked, even though the
                // Drawable objects differ.
                final Drawable drawable6 = ContextCompat.getDrawable(activity3.likeImage.getContext(), R.drawable.heart_clicked);
                if (drawable5 != null && drawable5.getConstantState() != null) {
                    if (activity3.type.equals("reactReply")) {
                        if (drawable5.getConstantState().equals(drawable6.getConstantState())) {
                            final CommentData currentReply5 = activity3.currentReply;
                            activity3.removeReplyReaction(currentReply5.replyId, currentReply5.reaction, activity3.likeImage);
                            // Every removal resets the icon to the neutral like drawable, so the
                            // next tap on any reaction takes the send path.
                            activity3.likeImage.setImageResource(R.drawable.like);
                            activity3.currentReply.reaction = "false";
                            UiHelper.incrementTextValue(activity3.likeCountText, -1);
                        }
                        else {
                            final CommentData currentReply6 = activity3.currentReply;
                            activity3.sendReaction(currentReply6.commentId, currentReply6.replyId, Utils.getHeart(), activity3.likeImage);
                            activity3.likeImage.setImageResource(R.drawable.heart_clicked);
                            if (activity3.currentReply.reaction.equals("false")) {
                                UiHelper.incrementTextValue(activity3.likeCountText, 1);
                            }
                            // currentReply.reaction now holds the heart value, and a later switch
                            // to another reaction will not raise the count.
                            activity3.currentReply.reaction = Utils.getHeart();
                        }
                    }
                    else if (drawable5.getConstantState().equals(drawable6.getConstantState())) {
                        activity3.removeCommentReaction(activity3.currentComment.commentId, activity3.currentComment.publicationId, activity3.likeImage);
                        activity3.likeImage.setImageResource(R.drawable.like);
                        activity3.currentComment.reaction = "false";
                        UiHelper.incrementTextValue(activity3.likeCountText, -1);
                    }
                    else {
                        // Trace on a comment with count 4, reaction "false" and the like icon.
                        // Tapping heart sends it, shows heart_clicked, raises the count to 5 and
                        // stores heart. Tapping heart again matches the icon, removes the reaction
                        // and returns to 4 and "false".
                        activity3.sendReaction(activity3.currentComment.publicationId, activity3.currentComment.commentId, Utils.getHeart(), activity3.likeImage);
                        activity3.likeImage.setImageResource(R.drawable.heart_clicked);
                        if (activity3.currentComment.reaction.equals("false")) {
                            UiHelper.incrementTextValue(activity3.likeCountText, 1);
                        }
                        activity3.currentComment.reaction = Utils.getHeart();
                    }
                }
                return;
            }
            case 2: {
                final DetailsCommentActivity activity4 = this.activity;
                final int max_LIKES_PLACEHOLDER5 = DetailsCommentActivity.MAX_LIKES_PLACEHOLDER;
                activity4.getClass();
                popupWindow.dismiss();
                final Drawable drawable7 = activity4.likeImage.getDrawable();
                // Smile compares against and sets R.drawable.smile itself, with no separate
                // clicked drawable as the other reactions have.
                final Drawable drawable8 = ContextCompat.getDrawable(activity4.likeImage.getContext(), R.drawable.smile);
                if (drawable7 != null && drawable7.getConstantState() != null) {
                    if (activity4.type.equals("reactReply")) {
                        if (drawable7.getConstantState().equals(drawable8.getConstantState())) {
                            final CommentData currentReply7 = activity4.currentReply;
                            activity4.removeReplyReaction(currentReply7.replyId, currentReply7.reaction, activity4.likeImage);
                            activity4.likeImage.setImageResource(R.drawable.like);
                            activity4.currentReply.reaction = "false";
                            // Removal does not read the stored reaction, so the count drops by one
                            // even when the reply's string was already "false".
                            UiHelper.incrementTextValue(activity4.likeCountText, -1);
                        }
                        else {
                            final CommentData currentReply8 = activity4.currentReply;
                            activity4.sendReaction(currentReply8.commentId, currentReply8.replyId, Utils.getSmile(), activity4.likeImage);
                            activity4.likeImage.setImageResource(R.drawable.smile);
                            if (activity4.currentReply.reaction.equals("false")) {
                                UiHelper.incrementTextValue(activity4.likeCountText, 1);
                            }
                            activity4.currentReply.reaction = Utils.getSmile();
                        }
                    }
                    else if (drawable7.getConstantState().equals(drawable8.getConstantState())) {
                        activity4.removeCommentReaction(activity4.currentComment.commentId, activity4.currentComment.publicationId, activity4.likeImage);
                        activity4.likeImage.setImageResource(R.drawable.like);
                        activity4.currentComment.reaction = "false";
                        UiHelper.incrementTextValue(activity4.likeCountText, -1);
                    }
                    else {
                        activity4.sendReaction(activity4.currentComment.publicationId, activity4.currentComment.commentId, Utils.getSmile(), activity4.likeImage);
                        activity4.likeImage.setImageResource(R.drawable.smile);
                        // Coming from, for example, angry with count 7, choosing smile sends the
                        // new reaction and the count stays at 7.
                        if (activity4.currentComment.reaction.equals("false")) {
                            UiHelper.incrementTextValue(activity4.likeCountText, 1);
                        }
                        activity4.currentComment.reaction = Utils.getSmile();
                    }
                }
                return;
            }
            case 1: {
                final DetailsCommentActivity activity5 = this.activity;
                final int max_LIKES_PLACEHOLDER6 = DetailsCommentActivity.MAX_LIKES_PLACEHOLDER;
                activity5.getClass();
                popupWindow.dismiss();
                final Drawable drawable9 = activity5.likeImage.getDrawable();
                // The selected form of angry is angry_clicked; that is both what is compared here
                // and what is set when angry is sent.
                final Drawable drawable10 = ContextCompat.getDrawable(activity5.likeImage.getContext(), R.drawable.angry_clicked);
                if (drawable9 != null && drawable9.getConstantState() != null) {
                    if (activity5.type.equals("reactReply")) {
                        if (drawable9.getConstantState().equals(drawable10.getConstantState())) {
                            final CommentData currentReply9 = activity5.currentReply;
                            activity5.removeReplyReaction(currentReply9.replyId, currentReply9.reaction, activity5.likeImage);
                            activity5.likeImage.setImageResource(R.drawable.like);
                            activity5.currentReply.reaction = "false";
                            UiHelper.incrementTextValue(activity5.likeCountText, -1);
                        }
                        else {
                            final CommentData currentReply10 = activity5.currentReply;
                            // sendReaction also gets likeImage, the same view whose icon is
                            // replaced right after the call.
                            activity5.sendReaction(currentReply10.commentId, currentReply10.replyId, Utils.getAngry(), activity5.likeImage);
                            activity5.likeImage.setImageResource(R.drawable.angry_clicked);
                            if (activity5.currentReply.reaction.equals("false")) {
                                UiHelper.incrementTextValue(activity5.likeCountText, 1);
                            }
                            activity5.currentReply.reaction = Utils.getAngry();
                        }
                    }
                    else if (drawable9.getConstantState().equals(drawable10.getConstantState())) {
                        activity5.removeCommentReaction(activity5.currentComment.commentId, activity5.currentComment.publicationId, activity5.likeImage);
                        activity5.likeImage.setImageResource(R.drawable.like);
                        activity5.currentComment.reaction = "false";
                        UiHelper.incrementTextValue(activity5.likeCountText, -1);
                    }
                    else {
                        activity5.sendReaction(activity5.currentComment.publicationId, activity5.currentComment.commentId, Utils.getAngry(), activity5.likeImage);
                        activity5.likeImage.setImageResource(R.drawable.angry_clicked);
                        // Only the literal string "false" counts as having no reaction; any other
                        // stored value, even one set elsewhere, leaves the count unchanged.
                        if (activity5.currentComment.reaction.equals("false")) {
                            UiHelper.incrementTextValue(activity5.likeCountText, 1);
                        }
                        activity5.currentComment.reaction = Utils.getAngry();
                    }
                }
                return;
            }
            case 0: {
                final DetailsCommentActivity activity6 = this.activity;
                final int max_LIKES_PLACEHOLDER7 = DetailsCommentActivity.MAX_LIKES_PLACEHOLDER;
                activity6.getClass();
                popupWindow.dismiss();
                final Drawable drawable11 = activity6.likeImage.getDrawable();
                // like_clicked is the selected state of like; the plain like drawable that
                // removals restore is a separate resource.
                final Drawable drawable12 = ContextCompat.getDrawable(activity6.likeImage.getContext(), R.drawable.like_clicked);
                if (drawable11 != null && drawable11.getConstantState() != null) {
                    if (activity6.type.equals("reactReply")) {
                        if (drawable11.getConstantState().equals(drawable12.getConstantState())) {
                            final CommentData currentReply11 = activity6.currentReply;
                            activity6.removeReplyReaction(currentReply11.replyId, currentReply11.reaction, activity6.likeImage);
                            activity6.likeImage.setImageResource(R.drawable.like);
                            activity6.currentReply.reaction = "false";
                            UiHelper.incrementTextValue(activity6.likeCountText, -1);
                        }
                        else {
                            final CommentData currentReply12 = activity6.currentReply;
                            // Sending like for a reply that already has another reaction replaces
                            // the icon and stored value but keeps the count.
                            activity6.sendReaction(currentReply12.commentId, currentReply12.replyId, Utils.getLike(), activity6.likeImage);
                            activity6.likeImage.setImageResource(R.drawable.like_clicked);
                            if (activity6.currentReply.reaction.equals("false")) {
                                UiHelper.incrementTextValue(activity6.likeCountText, 1);
                            }
                            activity6.currentReply.reaction = Utils.getLike();
                        }
                    }
                    else if (drawable11.getConstantState().equals(drawable12.getConstantState())) {
                        activity6.removeCommentReaction(activity6.currentComment.commentId, activity6.currentComment.publicationId, activity6.likeImage);
                        activity6.likeImage.setImageResource(R.drawable.like);
                        activity6.currentComment.reaction = "false";
                        // Like works the same way as the other reactions: a second tap on like
                        // removes it and lowers the count by one.
                        UiHelper.incrementTextValue(activity6.likeCountText, -1);
                    }
                    else {
                        activity6.sendReaction(activity6.currentComment.publicationId, activity6.currentComment.commentId, Utils.getLike(), activity6.likeImage);
                        activity6.likeImage.setImageResource(R.drawable.like_clicked);
                        if (activity6.currentComment.reaction.equals("false")) {
                            UiHelper.incrementTextValue(activity6.likeCountText, 1);
                        }
                        activity6.currentComment.reaction = Utils.getLike();
                    }
                }
                return;
            }
        }
    }
}
