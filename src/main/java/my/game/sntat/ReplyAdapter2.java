/*
 * RecyclerView adapter for the replies under a comment, binding each CommentData to a
 * CommentViewHolder2 row. Binding switches a row between a gift layout and a text or image layout
 * and picks the reaction icon. It also shows either settings or the gift and report controls,
 * depending on whether the reply's code matches the current user's. Clicks are handled by listener
 * classes that receive this adapter. The adapter also exposes network helpers for reply reactions
 * and the three gift lists, and dialog fields shared with those listeners.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.media3.datasource.cache.DialogViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceSntat;

public final class ReplyAdapter2 extends RecyclerView.Adapter {
    public AlertDialog alternateDialog;
    public final Activity activity;
    public final Context context;
    public AlertDialog dialog;
    /** The delete confirmation of a reply (ActionClickListener6, ConfirmDeleteClickListener). */
    public AlertDialog deleteDialog;
    /**
     * The caller's ArrayList is stored by reference, not copied, so the caller's later changes
     * appear after a notify call.
     */
    public final List list;
    public final RecyclePubAccAdapter parentAdapter;
    /**
     * Holds the BottomSheetDialog passed in as commentsDialog.
     */
    public final BottomSheetDialog roomInfo;

    public ReplyAdapter2(Context context, Activity activity, ArrayList arrayList, RecyclePubAccAdapter recyclePubAccAdapter, BottomSheetDialog commentsDialog) {
        this.list = arrayList;
        this.context = context;
        this.activity = activity;
        this.parentAdapter = recyclePubAccAdapter;
        this.roomInfo = commentsDialog;
    }

    /**
     * Sends deleteReactRep with the current user's referral code, then commentId, then replyId.
     * EnableButtonCallback type 1 gets the imageView to handle the reply.
     */
    public final void deleteReaction(String commentId, String replyId, ImageView imageView) {
        Context context = this.context;
        FileUploadServiceActuality actuality = (FileUploadServiceActuality) ServiceFactory.createActualityService(context);
        String userCodeParrainage = Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage();
        Utils.getCurrentUser().getUserToken();
        actuality.deleteReactRep(userCodeParrainage, commentId, replyId).enqueue(new EnableButtonCallback(this, imageView, 1));
    }

    /**
     * The three gift loaders share one pattern. The given list is cleared, a GiftAdapter over that
     * same list is attached at once, and the list is filled later by GiftListCallback4 (type 2
     * here). The adapter and callback share the list object, so it must not be swapped for
     * another.
     */
    public final void loadCherGifts(ArrayList list, RecyclerView recyclerView, TextView giftCountView, EditText searchGift) {
        Context context = this.context;
        GiftAdapter giftAdapter = new GiftAdapter(context, list, giftCountView, searchGift);
        list.clear();
        FileUploadServiceSntat sntat = (FileUploadServiceSntat) ServiceFactory.createSntatService(context);
        Utils.getCurrentUser().getUserToken();
        sntat.displayCherGifts("fdgftfh").enqueue(new GiftListCallback4(this, list, giftAdapter, 2));
        recyclerView.setAdapter(giftAdapter);
    }

    /**
     * Same pattern as loadCherGifts, with displayFaibleGifts and callback type 0.
     */
    public final void loadFaibleGifts(ArrayList list, RecyclerView recyclerView, TextView giftCountView, EditText searchGift) {
        Context context = this.context;
        GiftAdapter giftAdapter = new GiftAdapter(context, list, giftCountView, searchGift);
        list.clear();
        FileUploadServiceSntat sntat = (FileUploadServiceSntat) ServiceFactory.createSntatService(context);
        Utils.getCurrentUser().getUserToken();
        sntat.displayFaibleGifts("fdgftfh").enqueue(new GiftListCallback4(this, list, giftAdapter, 0));
        recyclerView.setAdapter(giftAdapter);
    }

    /**
     * Same pattern, with displayMoyenGifts and callback type 1.
     */
    public final void loadMoyenGifts(ArrayList list, RecyclerView recyclerView, TextView giftCountView, EditText searchGift) {
        Context context = this.context;
        GiftAdapter giftAdapter = new GiftAdapter(context, list, giftCountView, searchGift);
        list.clear();
        FileUploadServiceSntat sntat = (FileUploadServiceSntat) ServiceFactory.createSntatService(context);
        Utils.getCurrentUser().getUserToken();
        sntat.displayMoyenGifts("fdgftfh").enqueue(new GiftListCallback4(this, list, giftAdapter, 1));
        recyclerView.setAdapter(giftAdapter);
    }

    /**
     * updateFeedbackReplie receives replyId before commentId, while deleteReactRep takes commentId
     * first. EnableButtonCallback type 0 handles the reply.
     */
    public final void updateReaction(String commentId, String replyId, ImageView imageView) {
        Context context = this.context;
        ((FileUploadServiceActuality) ServiceFactory.createActualityService(context)).updateFeedbackReplie(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), replyId, commentId).enqueue(new EnableButtonCallback(this, imageView, 0));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CommentData commentData;
        CommentViewHolder2 commentViewHolder = (CommentViewHolder2) viewHolder;
        CommentData commentData2 = (CommentData) this.list.get(i);
        // Only the last row shows the short line. With 3 replies, rows 0 and 1 get the tall line
        // and row 2 the short one.
        if (i == getItemCount() - 1) {
            commentViewHolder.miniLineVertical.setVisibility(View.VISIBLE);
            commentViewHolder.tallLineVertical.setVisibility(View.GONE);
        } else {
            commentViewHolder.miniLineVertical.setVisibility(View.GONE);
            commentViewHolder.tallLineVertical.setVisibility(View.VISIBLE);
        }
        boolean z = commentData2.isGift;
        CharSequence str = commentData2.text;
        String str2 = commentData2.userReply;
        Context context = this.context;
        // Gift replies hide the report layout, body and image, and show the gift layout instead.
        // Their text goes to commentText rather than commentBody.
        if (z) {
            commentViewHolder.signalLayout.setVisibility(View.GONE);
            TextView textView = commentViewHolder.commentText;
            textView.setText(str);
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextMessage));
            commentViewHolder.giftCountText.setText(commentData2.giftCount);
            Glide.with(context).load(commentData2.giftImage).into(commentViewHolder.giftPicture);
            commentViewHolder.giftLayout.setVisibility(View.VISIBLE);
            commentViewHolder.commentBody.setVisibility(View.GONE);
            commentViewHolder.commentImage.setVisibility(View.GONE);
            // userReply must be non-null, since isEmpty() throws on null. An empty string hides the label.
            if (!str2.isEmpty()) {
                commentViewHolder.replyText.setVisibility(View.VISIBLE);
                commentViewHolder.replyText.setText(str2);
            } else {
                commentViewHolder.replyText.setVisibility(View.GONE);
            }
        } else {
            commentViewHolder.giftLayout.setVisibility(View.GONE);
            // Image and text are each shown only when non-null, so a row can have either, both or
            // neither.
            if (commentData2.image != null) {
                Glide.with(context).load(commentData2.image).into(commentViewHolder.commentImage);
                commentViewHolder.commentImage.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.commentImage.setVisibility(View.GONE);
            }
            if (str != null) {
                commentViewHolder.commentBody.setText(str);
                commentViewHolder.commentBody.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.commentBody.setVisibility(View.GONE);
            }
            // Non-gift rows put userReply in replyNameText; gift rows use replyText.
            if (!str2.isEmpty()) {
                commentViewHolder.replyNameText.setVisibility(View.VISIBLE);
                commentViewHolder.replyNameText.setText(str2);
            } else {
                commentViewHolder.replyNameText.setVisibility(View.GONE);
            }
        }
        Glide.with(context).load(commentData2.badge).into(commentViewHolder.badgeView);
        String str3 = commentData2.reaction;
        // The reaction must be non-null; a null one fails here before the switch.
        str3.getClass();
        // c starts at 65535, which no icon case matches, so an unlisted reaction leaves the
        // likeButton image as it was.
        char c = 65535;
        // Maps sad 0, like 1, angry 2, false 3, heart 4, smile 5. For example, "heart" sets c = 4
        // and selects the case 4 icon below.
        switch (str3) {
            case "sad":
                c = 0;
                break;
            case "like":
                c = 1;
                break;
            case "angry":
                c = 2;
                break;
            case "smile":
                c = 5;
                break;
            case "heart":
                c = 4;
                break;
            case "false":
                c = 3;
                break;
        }
        // shows the icon of the current reaction
        ImageView imageView = commentViewHolder.likeButton;
        switch (c) {
            case 0:
                imageView.setImageResource(2131231235);
                break;
            case 1:
                imageView.setImageResource(2131231624);
                break;
            case 2:
                imageView.setImageResource(2131230864);
                break;
            case 3:
                imageView.setImageResource(2131231622);
                break;
            case 4:
                imageView.setImageResource(2131231553);
                break;
            case 5:
                imageView.setImageResource(2131231240);
                break;
        }
        // Listeners are set on every bind because holders are recycled. likeLayout gets
        // CommentActionListener type 0 and likeButton type 1.
        CommentActionListener commentActionListener = new CommentActionListener(this, commentViewHolder, commentData2, 0);
        commentViewHolder.likeLayout.setOnClickListener(commentActionListener);
        imageView.setOnClickListener(new CommentActionListener(this, commentViewHolder, commentData2, 1));
        commentViewHolder.userName.setText(commentData2.name);
        Glide.with(commentViewHolder.itemView.getContext()).load(commentData2.userImage).into(commentViewHolder.userImage);
        commentViewHolder.likeCountText.setText(commentData2.reactCount);
        // Reply rows always show a count of "0" here, whatever the data.
        commentViewHolder.commentCountText.setText("0");
        // Only the exact string "false" hides the frame; any other value is loaded as the frame
        // image, so border must be non-null.
        if (commentData2.border.equals("false")) {
            commentViewHolder.userFrame.setVisibility(View.GONE);
        } else {
            commentViewHolder.userFrame.setVisibility(View.VISIBLE);
            Glide.with(commentViewHolder.itemView.getContext()).load(commentData2.border).into(commentViewHolder.userFrame);
        }
        // Compares the current user's referral code with the reply's code. A match shows settings and
        // hides the gift button and report layout. Otherwise the gift button shows, and report
        // appears only for non-gift replies whose signal is not "true".
        boolean areEqual = Objects.equals(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), commentData2.code);
        // view is the gift button and view2 the settings button.
        View view = commentViewHolder.giftButton;
        View view2 = commentViewHolder.settingButton;
        if (areEqual) {
            view2.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            commentData = commentData2;
            commentViewHolder.signalLayout.setVisibility(View.GONE);
        } else {
            commentData = commentData2;
            view2.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            // isGift is checked first, so signal is read only for non-gift replies of other users,
            // and it must be non-null then.
            if (commentData.isGift || commentData.signal.equals("true")) {
                commentViewHolder.signalLayout.setVisibility(View.GONE);
            } else {
                commentViewHolder.signalLayout.setVisibility(View.VISIBLE);
            }
        }
        CommentData commentData3 = commentData;
        // The remaining CommentActionListener types are 2 on the like count, 3 on the comment
        // button, 4 on the avatar and 5 on the report button. The 4 and 5 constructors take the
        // data before the holder. Settings gets ActionClickListener6 with position i captured at
        // bind time and type 10.
        commentViewHolder.likeCountText.setOnClickListener(new CommentActionListener(this, commentViewHolder, commentData3, 2));
        commentViewHolder.commentButton.setOnClickListener(new CommentActionListener(this, commentViewHolder, commentData3, 3));
        view.setOnClickListener(new DialogClickListener4(2, this, commentData3));
        view2.setOnClickListener(new ActionClickListener6(this, commentData3, commentViewHolder, i, 10));
        commentViewHolder.userImage.setOnClickListener(new CommentActionListener(this, commentData3, commentViewHolder, 4));
        commentViewHolder.signalButton.setOnClickListener(new CommentActionListener(this, commentData3, commentViewHolder, 5));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the reponde_commenter layout whatever the view type.
        return new CommentViewHolder2(DialogViewHelpers.inflateItem(viewGroup, R.layout.reponde_commenter, viewGroup, false));
    }
}
