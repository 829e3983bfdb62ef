/*
 * Applies a reaction filter chosen by mode to a VideoAdapter. Mode 0 is heart with mediumGifts, 1
 * is like with goodGifts, 2 is smile with weakGifts, 3 is angry with pendingReplies, and every
 * other value is sad with pendingComments. Each click shows only the icon for the chosen reaction
 * and hides the other five, including defaultIcon. It then refills the adapter's shared
 * selectedUris list from the matching source list, calls notifyDataSetChanged on the adapter's
 * listener, and sets reactionFilter to the reaction's name. The source lists are only read.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

// Choisit un filtre de réaction, met à jour les icônes et recharge la liste correspondante.
public final class ReactionClickListener2 implements View.OnClickListener {

    public final int mode;
    public final VideoAdapter adapter;
    /**
     * Hidden by every branch, so after any click it stays hidden until other code shows it again.
     */
    public final ImageView defaultIcon;
    public final ImageView angryIcon;
    public final ImageView smileIcon;
    public final ImageView likeIcon;
    public final ImageView heartIcon;
    /**
     * Shown only by the default branch, which covers every mode other than 0 to 3.
     */
    public final ImageView sadIcon;

    public ReactionClickListener2(VideoAdapter adapter, ImageView defaultIcon, ImageView angryIcon, ImageView smileIcon, ImageView likeIcon, ImageView heartIcon, ImageView sadIcon, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.defaultIcon = defaultIcon;
        this.angryIcon = angryIcon;
        this.smileIcon = smileIcon;
        this.likeIcon = likeIcon;
        this.heartIcon = heartIcon;
        this.sadIcon = sadIcon;
    }

    @Override
    public final void onClick(View v) {
        int DEFAULT_POSITION;
        int currentMode = this.mode;
        ImageView sad = this.sadIcon;
        ImageView heart = this.heartIcon;
        ImageView like = this.likeIcon;
        ImageView smile = this.smileIcon;
        ImageView angry = this.angryIcon;
        ImageView defaultView = this.defaultIcon;
        VideoAdapter videoAdapter = this.adapter;
        ArrayList list;
        // The branches differ only in which icon is visible, which source list is copied and which
        // filter string is stored. A new reaction needs all three set together.
        switch (currentMode) {
            case 0:
                DEFAULT_POSITION = VideoAdapter.DEFAULT_POSITION;
                defaultView.setVisibility(View.GONE);
                angry.setVisibility(View.GONE);
                smile.setVisibility(View.GONE);
                like.setVisibility(View.GONE);
                heart.setVisibility(View.VISIBLE);
                sad.setVisibility(View.GONE);
                list = videoAdapter.selectedUris;
                // The list is cleared before addAll, so selectedUris holds only the chosen
                // source's entries, in their order and with any duplicates they have, and nothing
                // from the previous filter.
                list.clear();
                list.addAll(videoAdapter.mediumGifts);
                // The listener is notified only after the list has been refilled, so it sees the
                // new contents and never a half-filled list.
                videoAdapter.listener.notifyDataSetChanged();
                // The filter string is set after the notification, so code running inside
                // notifyDataSetChanged still sees the previous reactionFilter value.
                videoAdapter.reactionFilter = "heart";
                break;
            case 1:
                DEFAULT_POSITION = VideoAdapter.DEFAULT_POSITION;
                defaultView.setVisibility(View.GONE);
                angry.setVisibility(View.GONE);
                smile.setVisibility(View.GONE);
                like.setVisibility(View.VISIBLE);
                heart.setVisibility(View.GONE);
                sad.setVisibility(View.GONE);
                list = videoAdapter.selectedUris;
                list.clear();
                list.addAll(videoAdapter.goodGifts);
                videoAdapter.listener.notifyDataSetChanged();
                videoAdapter.reactionFilter = "like";
                break;
            case 2:
                DEFAULT_POSITION = VideoAdapter.DEFAULT_POSITION;
                defaultView.setVisibility(View.GONE);
                angry.setVisibility(View.GONE);
                smile.setVisibility(View.VISIBLE);
                like.setVisibility(View.GONE);
                heart.setVisibility(View.GONE);
                sad.setVisibility(View.GONE);
                list = videoAdapter.selectedUris;
                list.clear();
                list.addAll(videoAdapter.weakGifts);
                videoAdapter.listener.notifyDataSetChanged();
                videoAdapter.reactionFilter = "smile";
                break;
            case 3:
                DEFAULT_POSITION = VideoAdapter.DEFAULT_POSITION;
                defaultView.setVisibility(View.GONE);
                angry.setVisibility(View.VISIBLE);
                smile.setVisibility(View.GONE);
                like.setVisibility(View.GONE);
                heart.setVisibility(View.GONE);
                sad.setVisibility(View.GONE);
                list = videoAdapter.selectedUris;
                list.clear();
                // The angry filter copies pendingReplies, not a gift list.
                list.addAll(videoAdapter.pendingReplies);
                videoAdapter.listener.notifyDataSetChanged();
                videoAdapter.reactionFilter = "angry";
                break;
            default:
                DEFAULT_POSITION = VideoAdapter.DEFAULT_POSITION;
                defaultView.setVisibility(View.GONE);
                angry.setVisibility(View.GONE);
                smile.setVisibility(View.GONE);
                like.setVisibility(View.GONE);
                heart.setVisibility(View.GONE);
                sad.setVisibility(View.VISIBLE);
                list = videoAdapter.selectedUris;
                list.clear();
                // The default sad filter copies pendingComments.
                list.addAll(videoAdapter.pendingComments);
                videoAdapter.listener.notifyDataSetChanged();
                videoAdapter.reactionFilter = "sad";
        }

    }
}
