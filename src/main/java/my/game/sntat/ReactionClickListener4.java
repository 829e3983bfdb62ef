/*
 * Handles a pick in the reaction popup of a video publication row. After dismissing the popup, it
 * compares the like button's current image with the chosen reaction's image. A match means that
 * reaction is already set, so it is removed through VideoAdapter.deleteReaction. Otherwise the new
 * reaction is sent through updateFeedback on the wrapped adapter. The button icon, the count text
 * in holder.likeCount and item.reaction are then changed together, so the row, the item and the
 * request stay in step. The five branches differ only in the image resource and the reaction
 * value.
 */
package my.game.sntat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

// Toggles the reaction picked in the popup on the publication; the variant selects the reaction.
public final class ReactionClickListener4 implements View.OnClickListener
{
    /**
     * Chooses the reaction: 0 angry, 1 smile, 2 heart, 3 like, and any other value sad.
     */
    public final int variant;
    /**
     * Its adapter field receives the deleteReaction and updateFeedback requests for the
     * publication.
     */
    public final VideoItemClickListener adapter;
    public final PopupWindow popup;
    /**
     * Row holder whose likeButton image is read to detect the current reaction and then rewritten,
     * and whose likeCount text is adjusted.
     */
    public final PostViewHolder2 holder;
    /**
     * Publication whose publicationId is sent with each request; its reaction field holds "false"
     * while no reaction is set.
     */
    public final VideoItem item;

    public ReactionClickListener4(VideoItemClickListener adapter, PopupWindow popup, PostViewHolder2 holder, VideoItem item, int i)
    {
        this.variant = i;
        this.adapter = adapter;
        this.popup = popup;
        this.holder = holder;
        this.item = item;
    }

    /**
     * If the button has no drawable, or its drawable has no constant state, only the popup
     * dismissal happens, because the comparison below needs a constant state.
     */
    @Override
    public final void onClick(View view)
    {
        int i = this.variant;
        VideoItem item = this.item;
        PostViewHolder2 holder = this.holder;
        PopupWindow popup = this.popup;
        VideoItemClickListener adapter = this.adapter;
        Drawable initialDrawable;
        Context context;
        Drawable originalDrawable;
        TextView likeCountView;
        switch (i) {
            case 0:
                adapter.getClass();
                popup.dismiss();
                initialDrawable = holder.likeButton.getDrawable();
                ImageView likeButtonView = holder.likeButton;
                context = likeButtonView.getContext();
                originalDrawable = ContextCompat.getDrawable(context, R.drawable.angry_image2);
                ContextCompat.getDrawable(context, R.drawable.like);
                // Drawables loaded from the same resource share one ConstantState. Comparing
                // constant states therefore tells whether the button already shows this reaction's
                // image, without keeping a separate flag.
                if (initialDrawable != null && initialDrawable.getConstantState() != null) {
                    if (initialDrawable.getConstantState().equals(originalDrawable.getConstantState())) {
                        // Tapping the reaction that is already active removes it: the request is
                        // sent, the icon returns to the plain like image, item.reaction becomes
                        // "false" and the count drops by one, for example from "13" to "12".
                        VideoAdapter.deleteReaction(adapter.adapter, item.publicationId, likeButtonView);
                        likeButtonView.setImageResource(R.drawable.like);
                        item.reaction = "false";
                        likeCountView = holder.likeCount;
                        UiHelper.incrementTextValue(likeCountView, -1);
                    } else {
                        adapter.adapter.updateFeedback(item.publicationId, Utils.getAngry(), likeButtonView);
                        likeButtonView.setImageResource(R.drawable.angry_image2);
                        // The count rises only when no reaction was set before, so switching
                        // between reactions keeps it. Example: with reaction "false" and count
                        // "12", picking smile gives "13". Picking angry next sends angry, but the
                        // count stays at "13" because reaction is no longer "false".
                        if (item.reaction.equals("false")) {
                            likeCountView = holder.likeCount;
                            UiHelper.incrementTextValue(likeCountView, 1);
                        }
                        // Assigned only after the count check, because that check needs the
                        // previous value.
                        item.reaction = Utils.getAngry();
                    }
                }
                break;
            // Same steps as case 0, using the smile image and Utils.getSmile().
            case 1:
                adapter.getClass();
                popup.dismiss();
                initialDrawable = holder.likeButton.getDrawable();
                ImageView likeButtonView2 = holder.likeButton;
                context = likeButtonView2.getContext();
                originalDrawable = ContextCompat.getDrawable(context, R.drawable.smile_image2);
                ContextCompat.getDrawable(context, R.drawable.like);
                if (initialDrawable != null && initialDrawable.getConstantState() != null) {
                    if (initialDrawable.getConstantState().equals(originalDrawable.getConstantState())) {
                        VideoAdapter.deleteReaction(adapter.adapter, item.publicationId, likeButtonView2);
                        likeButtonView2.setImageResource(R.drawable.like);
                        item.reaction = "false";
                        likeCountView = holder.likeCount;
                        UiHelper.incrementTextValue(likeCountView, -1);
                    } else {
                        adapter.adapter.updateFeedback(item.publicationId, Utils.getSmile(), likeButtonView2);
                        likeButtonView2.setImageResource(R.drawable.smile_image2);
                        if (item.reaction.equals("false")) {
                            likeCountView = holder.likeCount;
                            UiHelper.incrementTextValue(likeCountView, 1);
                        }
                        item.reaction = Utils.getSmile();
                    }
                }
                break;
            // Same steps, using the love image and Utils.getHeart().
            case 2:
                adapter.getClass();
                popup.dismiss();
                initialDrawable = holder.likeButton.getDrawable();
                ImageView likeButtonView3 = holder.likeButton;
                context = likeButtonView3.getContext();
                originalDrawable = ContextCompat.getDrawable(context, R.drawable.love_image2);
                ContextCompat.getDrawable(context, R.drawable.like);
                if (initialDrawable != null && initialDrawable.getConstantState() != null) {
                    if (initialDrawable.getConstantState().equals(originalDrawable.getConstantState())) {
                        VideoAdapter.deleteReaction(adapter.adapter, item.publicationId, likeButtonView3);
                        likeButtonView3.setImageResource(R.drawable.like);
                        item.reaction = "false";
                        likeCountView = holder.likeCount;
                        UiHelper.incrementTextValue(likeCountView, -1);
                    } else {
                        adapter.adapter.updateFeedback(item.publicationId, Utils.getHeart(), likeButtonView3);
                        likeButtonView3.setImageResource(R.drawable.love_image2);
                        if (item.reaction.equals("false")) {
                            likeCountView = holder.likeCount;
                            UiHelper.incrementTextValue(likeCountView, 1);
                        }
                        item.reaction = Utils.getHeart();
                    }
                }
                break;
            // Same steps, using like2 as the active image. After a removal the icon is reset to
            // the plain like image, which is a different resource, so a later tap still registers
            // as a new pick.
            case 3:
                adapter.getClass();
                popup.dismiss();
                initialDrawable = holder.likeButton.getDrawable();
                ImageView likeButtonView4 = holder.likeButton;
                context = likeButtonView4.getContext();
                originalDrawable = ContextCompat.getDrawable(context, R.drawable.like2);
                ContextCompat.getDrawable(context, R.drawable.like);
                if (initialDrawable != null && initialDrawable.getConstantState() != null) {
                    if (initialDrawable.getConstantState().equals(originalDrawable.getConstantState())) {
                        VideoAdapter.deleteReaction(adapter.adapter, item.publicationId, likeButtonView4);
                        likeButtonView4.setImageResource(R.drawable.like);
                        item.reaction = "false";
                        likeCountView = holder.likeCount;
                        UiHelper.incrementTextValue(likeCountView, -1);
                    } else {
                        adapter.adapter.updateFeedback(item.publicationId, Utils.getLike(), likeButtonView4);
                        likeButtonView4.setImageResource(R.drawable.like2);
                        if (item.reaction.equals("false")) {
                            likeCountView = holder.likeCount;
                            UiHelper.incrementTextValue(likeCountView, 1);
                        }
                        item.reaction = Utils.getLike();
                    }
                }
                break;
            // Every variant other than 0 to 3 lands here and uses the cry image with
            // Utils.getSad().
            default:
                adapter.getClass();
                popup.dismiss();
                initialDrawable = holder.likeButton.getDrawable();
                ImageView likeButtonView5 = holder.likeButton;
                context = likeButtonView5.getContext();
                originalDrawable = ContextCompat.getDrawable(context, R.drawable.cry_image2);
                ContextCompat.getDrawable(context, R.drawable.like);
                if (initialDrawable != null && initialDrawable.getConstantState() != null) {
                    if (initialDrawable.getConstantState().equals(originalDrawable.getConstantState())) {
                        VideoAdapter.deleteReaction(adapter.adapter, item.publicationId, likeButtonView5);
                        likeButtonView5.setImageResource(R.drawable.like);
                        item.reaction = "false";
                        likeCountView = holder.likeCount;
                        UiHelper.incrementTextValue(likeCountView, -1);
                    } else {
                        adapter.adapter.updateFeedback(item.publicationId, Utils.getSad(), likeButtonView5);
                        likeButtonView5.setImageResource(R.drawable.cry_image2);
                        if (item.reaction.equals("false")) {
                            likeCountView = holder.likeCount;
                            UiHelper.incrementTextValue(likeCountView, 1);
                        }
                        item.reaction = Utils.getSad();
                    }
                }
                break;
        }
    }
}
