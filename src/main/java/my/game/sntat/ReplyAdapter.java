/*
 * RecyclerView adapter for the replies under a comment, plus helpers that request gift lists and
 * reaction changes from the server. Every row uses one layout and CommentViewHolder3. Binding
 * switches between a gift layout and a text-and-image layout and shows delete only to the reply's
 * author. It also wires per-row listeners that receive this adapter, the holder and the
 * CommentData. The gift and reaction helpers enqueue Retrofit calls and pass the result to
 * GiftsCallback2 or GiftResponseCallback with a mode number.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceSntat;
import retrofit2.Call;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class ReplyAdapter extends RecyclerView.Adapter {
    public final List<CommentData> items;
    public final Context context;
    public final VideoAdapter videoAdapter;
    /**
     * Holds the BottomSheetDialog given to the constructor as commentList.
     */
    public final BottomSheetDialog imageLoader;
    public final Activity activity;
    public AlertDialog confirmDialog, progressDialog;
    /** The delete confirmation of a reply (ActionClickListener6, ConfirmDeleteClickListener). */
    public AlertDialog deleteDialog;

    public ReplyAdapter(Context context, BottomSheetDialog commentList, ArrayList<CommentData> items, final Activity activity, final VideoAdapter videoAdapter) {

        this.items = items;
        this.context = context;
        this.imageLoader = commentList;
        this.activity = activity;
        this.videoAdapter = videoAdapter;
    }

    /**
     * Recharger la liste des gifts chers
     */
    public void loadCherGifts(ArrayList<GiftItem> currentButtons, RecyclerView recyclerView, TextView messageView, EditText searchInput) {
        // The three gift loaders differ only in the service call and the GiftsCallback2 mode: 2
        // here, 0 for faible and 1 for moyen. currentButtons is cleared before the request, and
        // the adapter is set right after enqueue, so the list is attached before the asynchronous
        // reply arrives.
        GiftAdapter adapter = new GiftAdapter(context, currentButtons, messageView, searchInput);
        currentButtons.clear();

        FileUploadServiceSntat fileUploadService = (FileUploadServiceSntat) ServiceFactory.createSntatService(context);
        Utils.getCurrentUser().getUserToken();


        Call<ResponseApiRetrofit> call = fileUploadService.displayCherGifts("fdgftfh");
        call.enqueue(new GiftsCallback2(this, currentButtons, adapter, 2));
        recyclerView.setAdapter(adapter);
    }


    /**
     * Recharger la liste des gifts faibles
     */

    public void loadFaibleGifts(ArrayList<GiftItem> currentButtons, RecyclerView recyclerView, TextView messageView, EditText searchInput) {
        GiftAdapter adapter = new GiftAdapter(context, currentButtons, messageView, searchInput);
        currentButtons.clear();

        FileUploadServiceSntat fileUploadService = (FileUploadServiceSntat) ServiceFactory.createSntatService(context);
        Utils.getCurrentUser().getUserToken();


        Call<ResponseApiRetrofit> call = fileUploadService.displayFaibleGifts("fdgftfh");
        call.enqueue(new GiftsCallback2(this, currentButtons, adapter, 0));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Recharger la liste des gifts moyens
     */
    public void loadMoyenGifts(ArrayList<GiftItem> currentButtons, RecyclerView recyclerView, TextView messageView, EditText searchInput) {
        GiftAdapter adapter = new GiftAdapter(context, currentButtons, messageView, searchInput);
        currentButtons.clear();

        FileUploadServiceSntat fileUploadService = (FileUploadServiceSntat) ServiceFactory.createSntatService(context);
        Utils.getCurrentUser().getUserToken();


        Call<ResponseApiRetrofit> call = fileUploadService.displayMoyenGifts("fdgftfh");
        call.enqueue(new GiftsCallback2(this, currentButtons, adapter, 1));
        recyclerView.setAdapter(adapter);
    }

    public void updateFeedbackReply(String replyThread, String react, final ImageView btn) {
        FileUploadServiceActuality fileUploadService = (FileUploadServiceActuality) ServiceFactory.createActualityService(context);


        // Sends the current user's referral code, the reaction and the reply id, in that order.
        // deleteReactionReply passes the reply id before the reaction, so the two orders must not
        // be swapped.
        Call<ResponseApiRetrofit> call = fileUploadService.updateFeedbackReplie(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), react, replyThread);
        call.enqueue(new GiftResponseCallback(this, btn, 1));

    }

    public void deleteReactionReply(String replyThread, String react, final ImageView btn) {
        FileUploadServiceActuality fileUploadService = (FileUploadServiceActuality) ServiceFactory.createActualityService(context);
        String userCodeParrainage = Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage();
        Utils.getCurrentUser().getUserToken();


        Call<ResponseApiRetrofit> call = fileUploadService.deleteReactRep(userCodeParrainage, replyThread, react);
        // Mode 0 here and mode 1 in updateFeedbackReply; both pass the given ImageView to the
        // callback.
        call.enqueue(new GiftResponseCallback(this, btn, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All rows are CommentViewHolder3, so the cast holds for any position.
        CommentData currentReply = items.get(position);
        CommentViewHolder3 commentsViewHolder = (CommentViewHolder3) holder;
        CharSequence commentText = currentReply.text;
        String giftText = currentReply.giftCount;


        // Gift rows hide the report button, reply text and reply image, and show the gift text,
        // count and image. userReply must be non-null in both branches; an empty string hides the
        // reply-to label.
        if (currentReply.isGift) {
            commentsViewHolder.reportButton.setVisibility(View.GONE);
            commentsViewHolder.giftLayout.setVisibility(View.VISIBLE);
            commentsViewHolder.giftText.setText(commentText);
            commentsViewHolder.giftText.setTextColor(ContextCompat.getColor(context, R.color.colorTextMessage));
            commentsViewHolder.giftCountText.setText(giftText);
            // The gift image, text and count come from the nested gift map parsed in
            // RepliesCallback.
            com.bumptech.glide.Glide.with(context).load(currentReply.giftImage).into(commentsViewHolder.giftImage);
            commentsViewHolder.replyText.setVisibility(View.GONE);
            commentsViewHolder.replyImage.setVisibility(View.GONE);
            if (!currentReply.userReply.isEmpty()) {
                commentsViewHolder.giftReplyToText.setVisibility(View.VISIBLE);
                commentsViewHolder.giftReplyToText.setText(currentReply.userReply);
            } else {
                commentsViewHolder.giftReplyToText.setVisibility(View.GONE);
            }


        } else {

            commentsViewHolder.giftLayout.setVisibility(View.GONE);

            if (!currentReply.userReply.isEmpty()) {
                commentsViewHolder.replyToText.setVisibility(View.VISIBLE);
                commentsViewHolder.replyToText.setText(currentReply.userReply);
            } else {
                commentsViewHolder.replyToText.setVisibility(View.GONE);
            }
            String comentImage = currentReply.image;
            // A null image or text hides its view. The non-null branches set visibility again
            // because holders are reused for other rows.
            if (comentImage != null) {
                commentsViewHolder.replyImage.setVisibility(View.VISIBLE);
                final String imageUrl = comentImage;


                com.bumptech.glide.Glide.with(commentsViewHolder.itemView.getContext()).load(imageUrl).into(commentsViewHolder.replyImage);
            } else {
                commentsViewHolder.replyImage.setVisibility(View.GONE);
            }

            if(commentText != null) {
                commentsViewHolder.replyText.setVisibility(View.VISIBLE);
                commentsViewHolder.replyText.setText(commentText);

           }else{
               commentsViewHolder.replyText.setVisibility(View.GONE);
           }


        }
        // Objects.equals tolerates a null referral code on either side. The author sees only
        // delete; others see more, plus report unless the row is a gift or signal is "true".
        if (Objects.equals(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), currentReply.codeParrainage)) {
            commentsViewHolder.deleteButton.setVisibility(View.VISIBLE);
            commentsViewHolder.moreButton.setVisibility(View.GONE);
            commentsViewHolder.reportButton.setVisibility(View.GONE);


        } else {
            commentsViewHolder.deleteButton.setVisibility(View.GONE);
            commentsViewHolder.moreButton.setVisibility(View.VISIBLE);

            // isGift is checked first, so gift rows, built without a signal value, never reach
            // signal.equals. Non-gift rows need a non-null signal.
            if (currentReply.isGift || currentReply.signal.equals("true")) {
                commentsViewHolder.reportButton.setVisibility(View.GONE);
            } else {
                commentsViewHolder.reportButton.setVisibility(View.VISIBLE);
            }

        }
        String cadreVideo = currentReply.border;
        // border uses the string "false" to mean no frame. Any other value is loaded as an image
        // URL, and a null border throws here.
        if (!cadreVideo.equals("false")) {
            commentsViewHolder.borderImage.setVisibility(View.VISIBLE);

            final String imageUrl = cadreVideo;

            com.bumptech.glide.Glide.with(commentsViewHolder.itemView.getContext()).load(imageUrl).into(commentsViewHolder.borderImage);


        } else {
            commentsViewHolder.borderImage.setVisibility(View.GONE);
        }
        // The badge URL is loaded on every row, whatever the authorship or gift state.
        com.bumptech.glide.Glide.with(context).load(currentReply.badge).into(commentsViewHolder.badgeImage);
        // Icône de la réaction courante
        switch (currentReply.reaction) {
            // Reactions outside these six cases leave reactionImage as it was. A null reaction
            // throws, because a String switch calls hashCode.
            case "sad":
                commentsViewHolder.reactionImage.setImageResource(2131231235);
                break;
            case "like":
                commentsViewHolder.reactionImage.setImageResource(2131231624);
                break;
            case "angry":
                commentsViewHolder.reactionImage.setImageResource(2131230864);
                break;
            case "false":
                commentsViewHolder.reactionImage.setImageResource(2131231622);
                break;
            case "heart":
                commentsViewHolder.reactionImage.setImageResource(2131231553);
                break;
            case "smile":
                commentsViewHolder.reactionImage.setImageResource(2131231240);
                break;
        }

        // ReplyClickListener modes 0 to 3 take the holder before the reply, and modes 4 and 5 take
        // the reply before the holder, matching two constructor forms.
        ReplyClickListener bt = new ReplyClickListener(this, commentsViewHolder, currentReply, 0);
        commentsViewHolder.reactionImage.setOnClickListener(bt);
        commentsViewHolder.usernameText.setText(currentReply.name);
        com.bumptech.glide.Glide.with(commentsViewHolder.itemView.getContext()).load(currentReply.userImage).into(commentsViewHolder.userImage);
        commentsViewHolder.reactCountText.setText(currentReply.reactCount);
        // The reply count shows a fixed "0" on every row.
        commentsViewHolder.replyCountText.setText("0");
        DialogClickListener4 re = new DialogClickListener4(1, this, currentReply);
        commentsViewHolder.replyButton.setOnClickListener(re);
        ReplyClickListener t = new ReplyClickListener(this, commentsViewHolder, currentReply, 1);
        // Tapping the reaction count and the reactions button use separate modes, 1 and 2.
        commentsViewHolder.reactCountText.setOnClickListener(t);
        ReplyClickListener ty = new ReplyClickListener(this, commentsViewHolder, currentReply, 2);
        commentsViewHolder.reactionsButton.setOnClickListener(ty);
        ReplyClickListener ydg = new ReplyClickListener(this, commentsViewHolder, currentReply, 3);
        commentsViewHolder.moreButton.setOnClickListener(ydg);
        // The position is captured at bind time, so the delete listener acts on the index this row
        // had then.
        ActionClickListener6 yty = new ActionClickListener6(this, currentReply, commentsViewHolder, position, 8);
        commentsViewHolder.deleteButton.setOnClickListener(yty);
        ReplyClickListener pt = new ReplyClickListener(this, currentReply, commentsViewHolder, 4);
        commentsViewHolder.userImage.setOnClickListener(pt);
        ReplyClickListener yr = new ReplyClickListener(this, currentReply, commentsViewHolder, 5);
        commentsViewHolder.profileLayout.setOnClickListener(yr);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored; every row inflates reponde_commenter.
        View commentViewHolder = DialogViewHelpers.inflateItem(parent, R.layout.reponde_commenter, parent, false);
        return new CommentViewHolder3(commentViewHolder);

    }
}
