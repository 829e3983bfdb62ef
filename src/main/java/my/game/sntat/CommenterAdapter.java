/*
 * RecyclerView adapter that binds comments and gift entries shown in a bottom sheet under a video,
 * and starts the network calls for them. Binding picks a gift or a text/image layout for each
 * item, sets frame, badge, reaction icon and counters, and attaches fresh click listeners that
 * receive this adapter, the item and its holder. The helper methods enqueue Retrofit requests
 * whose callbacks get this adapter back, so they can act on its context and views once the reply
 * arrives. The list passed in is kept by reference, so later changes to it appear after the
 * adapter is notified.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceSntat;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class CommenterAdapter extends RecyclerView.Adapter {
    public AlertDialog dialog, replyDialog;
    /** The delete confirmation of a comment (ActionClickListener6, ConfirmDeleteClickListener). */
    public AlertDialog deleteDialog;
    public final BottomSheetDialog commentList;
    public final Context context;
    public final List items;
    public final Activity activity;
    public ArrayList replies = new ArrayList();
    public final VideoAdapter videoAdapter;
    /**
     * Sent as the second argument of getListRepondre on every replies request.
     */
    public String reactionFilter = "false";

    public CommenterAdapter(Context context, BottomSheetDialog commentSheet, ArrayList arrayList, VideoActivity videoActivity, VideoAdapter videoAdapter) {
        this.commentList = commentSheet;
        this.items = arrayList;
        this.context = context;
        this.activity = videoActivity;
        this.videoAdapter = videoAdapter;
    }

    /**
     * Deletes a reaction: str2 is sent first and str last, with the current user's code between
     * them; the image view is handed to ButtonEnableCallback mode 0 for the reply.
     */
    public final void deleteReaction(String str, String str2, ImageView imageView) {
        ((FileUploadServiceActuality) ServiceFactory.createActualityService(this.context)).deleteReact(str2, Utils.getCurrentUserNotif(this.context, "adapter").getUserCodeParrainage(), str).enqueue(new ButtonEnableCallback(this, imageView, 0));
    }

    /**
     * Each gift tier method builds a GiftAdapter over the given list, clears that list, enqueues
     * the tier request and attaches the adapter at once, so the view starts empty until the
     * callback, which gets the same list and adapter, fills it. The last number given to
     * GiftListCallback2 is 2 here, 0 in showFaibleGifts and 1 in showMoyenGifts.
     */
    public final void showCherGifts(ArrayList arrayList, RecyclerView recyclerView, TextView textView, EditText editText) {
        Context context = this.context;
        GiftAdapter giftAdapter = new GiftAdapter(context, arrayList, textView, editText);
        arrayList.clear();
        ((FileUploadServiceSntat) ServiceFactory.createSntatService(context)).displayCherGifts("fdgftfh").enqueue(new GiftListCallback2(this, arrayList, giftAdapter, 2));
        recyclerView.setAdapter(giftAdapter);
    }

    public final void showFaibleGifts(ArrayList arrayList, RecyclerView recyclerView, TextView textView, EditText editText) {
        Context context = this.context;
        GiftAdapter giftAdapter = new GiftAdapter(context, arrayList, textView, editText);
        arrayList.clear();
        ((FileUploadServiceSntat) ServiceFactory.createSntatService(context)).displayFaibleGifts("fdgftfh").enqueue(new GiftListCallback2(this, arrayList, giftAdapter, 0));
        recyclerView.setAdapter(giftAdapter);
    }

    public final void showMoyenGifts(ArrayList arrayList, RecyclerView recyclerView, TextView textView, EditText editText) {
        Context context = this.context;
        GiftAdapter giftAdapter = new GiftAdapter(context, arrayList, textView, editText);
        arrayList.clear();
        ((FileUploadServiceSntat) ServiceFactory.createSntatService(context)).displayMoyenGifts("fdgftfh").enqueue(new GiftListCallback2(this, arrayList, giftAdapter, 1));
        recyclerView.setAdapter(giftAdapter);
    }

    /**
     * Requests the replies with the current user's code and reactionFilter; str2 is passed before
     * str, the reverse of this method's parameter order. RepliesCallback gets both ids, the
     * recycler view and the layout to act on with the result.
     */
    public final void loadReplies(String str, String str2, RecyclerView recyclerView, LinearLayout linearLayout) {
        String userCodeParrainage = Utils.getCurrentUserNotif(this.context, "adapter").getUserCodeParrainage();
        ((FileUploadServiceActuality) ServiceFactory.createActualityService(this.context)).getListRepondre(userCodeParrainage, this.reactionFilter, str2, str).enqueue(new RepliesCallback(this, str2, str, recyclerView, linearLayout));
    }

    /**
     * Sends the comment update as str, the user code, str3 and then str2; the image view goes to
     * ButtonEnableCallback mode 1.
     */
    public final void updateComment(String str, String str2, String str3, ImageView imageView) {
        ((FileUploadServiceActuality) ServiceFactory.createActualityService(this.context)).updateFeedbackComment(str, Utils.getCurrentUserNotif(this.context, "adapter").getUserCodeParrainage(), str3, str2).enqueue(new ButtonEnableCallback(this, imageView, 1));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
        CommentItem commentItem = (CommentItem) this.items.get(i);
        // Gift items reuse textComment for their text and hide the normal comment text and image,
        // while normal items hide the gift layout; giftLayout, comment and commentImage are each
        // set on both paths, so a recycled holder does not keep the previous item's visibility.
        boolean isGift = commentItem.isGift;
        Context context = this.context;
        String text = commentItem.text;
        if (isGift) {
            commentViewHolder.signalLayout.setVisibility(View.GONE);
            TextView textView = commentViewHolder.textComment;
            textView.setText(text);
            commentViewHolder.giftCount.setText(commentItem.giftCount);
            com.bumptech.glide.Glide.with(context).load(commentItem.giftPicture).into(commentViewHolder.giftPicture);
            commentViewHolder.giftLayout.setVisibility(View.VISIBLE);
            commentViewHolder.comment.setVisibility(View.GONE);
            commentViewHolder.commentImage.setVisibility(View.GONE);
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextMessage));
        } else {
            commentViewHolder.giftLayout.setVisibility(View.GONE);
            String imageUrl = commentItem.imageUrl;
            ImageView imageView = commentViewHolder.commentImage;
            // A null imageUrl means a text-only comment, and a null text likewise hides the text
            // view, so an image-only comment shows just the image.
            if (imageUrl != null) {
                imageView.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(commentViewHolder.itemView.getContext()).load(imageUrl).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
            TextView view = commentViewHolder.comment;
            if (text != null) {
                view.setVisibility(View.VISIBLE);
                view.setText(text);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        com.bumptech.glide.Glide.with(context).load(commentItem.badge).into(commentViewHolder.badgeView);
        String frame = commentItem.frame;
        ImageView imageView2 = commentViewHolder.userFrame;
        // The string "false" means no frame; frame must not be null, because equals is called on
        // it.
        if (!frame.equals("false")) {
            imageView2.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(commentViewHolder.itemView.getContext()).load(frame).into(imageView2);
        } else {
            imageView2.setVisibility(View.GONE);
        }
        String reaction = commentItem.reaction;
        // The reaction string is mapped to an index and then to a drawable; for example "heart"
        // gives 4 and emoji_loove, while "false" means no reaction and gives 3, the plain like
        // icon. A value outside the six cases keeps -1 and leaves the icon unchanged.
        int reactionIndex = -1;
        ImageView imageView3 = commentViewHolder.likeButton;
        switch (reaction) {
            case "sad":
                reactionIndex = 0;
                break;
            case "like":
                reactionIndex = 1;
                break;
            case "angry":
                reactionIndex = 2;
                break;
            case "false":
                reactionIndex = 3;
                break;
            case "heart":
                reactionIndex = 4;
                break;
            case "smile":
                reactionIndex = 5;
                break;
        }
        switch (reactionIndex) {
            case 0:
                imageView3.setImageResource(R.drawable.emoji_triste); break;
            case 1:
                imageView3.setImageResource(R.drawable.emoji_okey); break;
            case 2:
                imageView3.setImageResource(R.drawable.emoji_angry); break;
            case 3:
                imageView3.setImageResource(R.drawable.like_custem); break;
            case 4:
                imageView3.setImageResource(R.drawable.emoji_loove); break;
            case 5:
                imageView3.setImageResource(R.drawable.emoji_smille); break;
        }
        // Each bind creates new listeners that replace those from a previous bind of the same
        // holder; the final int selects the CommentActionListener2 behavior, and the holder and
        // item arguments come in different orders, which selects different constructors.
        imageView3.setOnClickListener(new CommentActionListener2(this, commentViewHolder, commentItem, 0));
        commentViewHolder.userName.setText(commentItem.userName);
        com.bumptech.glide.RequestBuilder userImageRequest = com.bumptech.glide.Glide.with(commentViewHolder.itemView.getContext()).load(commentItem.userImage);
        ImageView imageView4 = commentViewHolder.userImage;
        userImageRequest.into(imageView4);
        commentViewHolder.commentImage.setOnClickListener(new CommentActionListener2(this, commentItem, commentViewHolder, 4));
        // getCommentCount must hold a decimal integer, or parseInt throws NumberFormatException
        // and the bind fails; a count of 0 or less hides the comment counter.
        int commentCount = Integer.parseInt(commentItem.getCommentCount());
        View view2 = commentViewHolder.commentCount;
        if (commentCount > 0) {
            view2.setVisibility(View.VISIBLE);
        } else {
            view2.setVisibility(View.GONE);
        }
        view2.setOnClickListener(new CommentActionListener2(this, commentItem, commentViewHolder, 5));
        TextView textView2 = commentViewHolder.likeCount;
        textView2.setText(commentItem.likeCount);
        textView2.setOnClickListener(new CommentActionListener2(this, commentViewHolder, commentItem, 6));
        commentViewHolder.comment.setOnClickListener(new CommentActionListener2(this, commentItem, commentViewHolder, 7));
        commentViewHolder.textComment.setOnClickListener(new CommentActionListener2(this, commentItem, commentViewHolder, 8));
        commentViewHolder.comment.setOnLongClickListener(new CommentLongClickListener(this, commentItem));
        // Objects.equals accepts a null code on either side, and two null codes count as the
        // owner.
        boolean isOwner = Objects.equals(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), commentItem.userCode);
        View view3 = commentViewHolder.signalLayout;
        ImageView imageView5 = commentViewHolder.giftButton;
        ImageView imageView6 = commentViewHolder.settingPub;
        // Own comments get the settings button; others can be gifted and, unless gifts or already signaled, reported
        if (isOwner) {
            imageView6.setVisibility(View.VISIBLE);
            imageView5.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        } else {
            imageView6.setVisibility(View.GONE);
            imageView5.setVisibility(View.VISIBLE);
            // Gift entries can never be reported; signaled must be non-null, since equals is
            // called on it.
            if (commentItem.isGift || commentItem.signaled.equals("true")) {
                view3.setVisibility(View.GONE);
            } else {
                view3.setVisibility(View.VISIBLE);
            }
        }
        commentViewHolder.signalButton.setOnClickListener(new CommentActionListener2(this, commentItem, commentViewHolder, 9));
        // The settings and gift buttons pass the same values in different orders, so they reach
        // different GiftPopupClickListener constructors; the position i is captured as it was at
        // bind time.
        imageView6.setOnClickListener(new GiftPopupClickListener(this, commentItem, commentViewHolder, i));
        imageView5.setOnClickListener(new GiftPopupClickListener(this, i, commentViewHolder, commentItem));
        commentViewHolder.likeLayout.setOnClickListener(new CommentActionListener2(this, commentViewHolder, commentItem, 1));
        commentViewHolder.showMoreLayout.setOnClickListener(new CommentActionListener2(this, commentViewHolder, commentItem, 2));
        imageView4.setOnClickListener(new CommentActionListener2(this, commentItem, commentViewHolder, 3));
        commentViewHolder.commentButton.setOnClickListener(new ButtonClickListener3(29, this, commentItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every holder, whatever the view type, is built from the commenter layout into a
        // CommentViewHolder, which onBindViewHolder relies on when it casts.
        return new CommentViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.commenter, viewGroup, false));
    }
}
