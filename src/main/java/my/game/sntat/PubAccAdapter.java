/*
 * Binds CommentItem entries into rows inflated from R.layout.commenter. Each row's controls are
 * wired to listener objects that receive this adapter and the item, usually with the holder and an
 * action number that picks their behaviour. Each bind sets visibility again for the gift and plain
 * layouts, the frame, the owner-only settings button and the report area, because holders are
 * recycled and would otherwise keep a previous row's state. The remaining methods send requests
 * through ServiceFactory services and hand the answers to callback classes built with this
 * adapter. The comment requests identify the current user by getUserCodeParrainage.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceSntat;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PubAccAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public AlertDialog reportDialog;
    public AlertDialog deleteDialog;
    public final RecyclePubAccAdapter pubAccAdapter;
    public final Activity activity;
    public ArrayList pendingItems = new ArrayList();
    public final BottomSheetDialog listener;
    /**
     * Raw list whose elements are cast to CommentItem in onBindViewHolder; an element of any other
     * type fails there with a ClassCastException.
     */
    public final List items;


    public PubAccAdapter(Context context, Activity activity, ArrayList items
            , RecyclePubAccAdapter pubAccAdapter, BottomSheetDialog listener) {
        this.activity = activity;
        this.items = items;
        this.context = context;
        this.pubAccAdapter = pubAccAdapter;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commenter, parent, false);
        // Every position uses the same layout and holder type, so viewType is ignored and
        // onBindViewHolder can cast the holder without a check.
        return new PublicationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PublicationViewHolder viewHolder = (PublicationViewHolder) holder;
        CommentItem commentItem = (CommentItem) items.get(position);
        // Gift comments show their body in commentText beside the gift image and count, with
        // commentBody and commentImage hidden. Plain comments use commentBody and commentImage
        // instead.
        if (commentItem.isGift) {
            // Affichage pour le type 1 (par exemple, commentaire avec image)
            viewHolder.signalLayout.setVisibility(View.GONE);
            viewHolder.commentText.setText(commentItem.body);
            viewHolder.giftCommentCount.setText(commentItem.giftCount);
            ImageView image = viewHolder.giftCommentImage;
            Glide.with(context).load(commentItem.giftImageUrl).into(image);
            viewHolder.giftCommentLayout.setVisibility(View.VISIBLE);
            viewHolder.commentBody.setVisibility(View.GONE);
            viewHolder.commentText.setTextColor(ContextCompat.getColor(context, R.color.colorTextMessage));
            viewHolder.commentImage.setVisibility(View.GONE);
        } else {
            viewHolder.giftCommentLayout.setVisibility(View.GONE);
            String imageUrl = commentItem.imageUrl;
            // A null imageUrl hides the image view, so a recycled holder does not keep showing the
            // picture of the row it held before.
            if (imageUrl != null) {
                viewHolder.commentImage.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.itemView.getContext()).load(imageUrl).into(viewHolder.commentImage);
            } else {
                viewHolder.commentImage.setVisibility(View.GONE);
            }
            // Liez d'autres données au texte, etc.
            if (commentItem.body != null) {
                viewHolder.commentBody.setVisibility(View.VISIBLE);
                viewHolder.commentBody.setText(commentItem.body);
            } else {
                viewHolder.commentBody.setVisibility(View.GONE);
            }
        }
        // Badge, name and avatar are loaded for every row, gift or plain.
        Glide.with(context).load(commentItem.badgeUrl).into(viewHolder.badgeView);

        // The literal string "false" marks a row without a frame. A null frameUrl would throw here
        // instead of hiding the frame.
        if (!commentItem.frameUrl.equals("false")) {
            viewHolder.userFrame.setVisibility(View.VISIBLE);
            Glide.with(viewHolder.itemView.getContext()).load(commentItem.frameUrl).into(viewHolder.userFrame);
        } else {
            viewHolder.userFrame.setVisibility(View.GONE);
        }

        // Rows written by the current user, found by comparing the user's code with ownerCode, get
        // the settings button and lose the gift button and the report area. Objects.equals lets
        // either side be null without throwing.
        if (Objects.equals(Utils.getCurrentUserNotif(context, "adapter")
                .getUserCodeParrainage(), commentItem.ownerCode)) {
            viewHolder.settingButton.setVisibility(View.VISIBLE);
            viewHolder.giftButton.setVisibility(View.GONE);
            viewHolder.signalLayout.setVisibility(View.GONE);
        } else {
            viewHolder.settingButton.setVisibility(View.GONE);
            viewHolder.giftButton.setVisibility(View.VISIBLE);
            // On other users' rows the report area appears only for a plain comment whose reported
            // field is not the string "true".
            if (commentItem.isGift || commentItem.reported.equals("true")) {
                viewHolder.signalLayout.setVisibility(View.GONE);
            } else {
                viewHolder.signalLayout.setVisibility(View.VISIBLE);
            }
        }

        // replyCount() must return a decimal integer string; anything else throws a
        // NumberFormatException. Only whether the count is above zero is used here: "0" hides
        // commentCount and "3" shows it.
        int count = Integer.parseInt(commentItem.replyCount());
        if (count > 0) {
            viewHolder.commentCount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.commentCount.setVisibility(View.GONE);
        }

        viewHolder.likeCount.setText(commentItem.likes);

        // Each ActionClickListener4 gets an action number that selects its behaviour. The two
        // argument orders, item first or holder first, pick different constructor overloads, so
        // they must stay as written.
        viewHolder.signalButton.setOnClickListener(new ActionClickListener4(
                this, commentItem, viewHolder, 0));
        // Picks the like button icon from the stored reaction. A value that matches no case leaves
        // whatever icon the recycled holder last showed, and a null reaction throws.
        switch (commentItem.reaction) {
            case "angry":
                viewHolder.likeButton.setImageResource(2131230864);
                break;
            case "like":
                viewHolder.likeButton.setImageResource(2131231624);
                break;
            case "heart":
                viewHolder.likeButton.setImageResource(2131231553);
                break;
            case "smile":
                viewHolder.likeButton.setImageResource(2131231240);
                break;
            case "sad":
                viewHolder.likeButton.setImageResource(2131231235);
                break;
            case "false":
                viewHolder.likeButton.setImageResource(2131231622);
                break;
        }
        viewHolder.nameText.setText(commentItem.author);
        Glide.with(viewHolder.itemView.getContext()).load(commentItem.avatarUrl)
                .into(viewHolder.userAvatar);

        viewHolder.commentImage.setOnClickListener(new ActionClickListener4(
                this, commentItem, viewHolder, 3));
        viewHolder.likeButton.setOnClickListener(new ActionClickListener4(
                this, viewHolder, commentItem, 4));
        viewHolder.commentCount.setOnClickListener(new ActionClickListener4(
                this, viewHolder, commentItem, 5));
        viewHolder.likeLayout.setOnClickListener(new ActionClickListener4(
                this, viewHolder, commentItem, 6));
        viewHolder.commentBody.setOnClickListener(new ActionClickListener4(
                this, commentItem, viewHolder, 7));
        // A long press on commentBody is handled by its own listener, separate from the click
        // listener set just above.
        viewHolder.commentBody.setOnLongClickListener(new PublicationLongClickListener(
                this, viewHolder, commentItem));
        viewHolder.commentText.setOnClickListener(new ActionClickListener4(
                this, commentItem, viewHolder, 8));
        viewHolder.commentButton.setOnClickListener(new ActionClickListener4(
                this, viewHolder, commentItem, 9));
        viewHolder.giftButton.setOnClickListener(new ButtonClickListener3(28, this, commentItem));
        // The settings listener also receives the adapter position as it was at this bind.
        viewHolder.settingButton.setOnClickListener(new ActionClickListener6(this,
                commentItem, viewHolder, position, 5));
        viewHolder.showMoreLayout.setOnClickListener(new ActionClickListener4(
                this, viewHolder, commentItem, 1));
        viewHolder.userAvatar.setOnClickListener(new ActionClickListener4(
                this, commentItem, viewHolder, 2));
    }


    /**
     * Reaction filter sent with each loadReplies request. It starts as "false" and is not changed
     * in this class.
     */
    public String reactionFilter = "false";

    /**
     * Asks the actuality service to remove the current user's reaction react from the item with
     * this id. The answer goes to EnableViewCallback variant 0 together with imageView.
     */
    public void deleteReaction(String react, String id, ImageView imageView) {
        FileUploadServiceActuality fileUploadService =
                (FileUploadServiceActuality) ServiceFactory.createActualityService(context);
        fileUploadService.deleteReact(id,
                Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), react)
                .enqueue(new EnableViewCallback(this, imageView, 0));
    }

    /**
     * Sends the current user's reaction and text for actuId through updateFeedbackComment, which
     * takes contenu before react, the reverse of this method's parameters. The answer goes to
     * EnableViewCallback variant 1.
     */
    public void updateComment(String actuId, String react, String contenu, ImageView imageView) {
        FileUploadServiceActuality fileUploadService =
                (FileUploadServiceActuality) ServiceFactory.createActualityService(context);
        fileUploadService.updateFeedbackComment(actuId,
                Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), contenu, react)
                .enqueue(new EnableViewCallback(this, imageView, 1));
    }

    /**
     * Requests the replies for comment id with the current user's code, reactionFilter and
     * content. ReplyListCallback receives the same content and id together with the target
     * recyclerView and linearLayout.
     */
    public void loadReplies(String id, String content, RecyclerView recyclerView, LinearLayout linearLayout) {
        FileUploadServiceActuality fileUploadService =
                (FileUploadServiceActuality) ServiceFactory.createActualityService(context);
        fileUploadService.getListRepondre(
                Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(),
                reactionFilter, content, id)
                .enqueue(new ReplyListCallback(this, content, id, recyclerView, linearLayout));
    }

    /**
     * All three gift loaders follow one pattern: build a GiftAdapter over arrayList, clear the
     * list, request one gift tier and attach the adapter. GiftsCallback gets the same list and
     * adapter plus a variant number: 0 for displayFaibleGifts, 1 for displayMoyenGifts and 2 for
     * displayCherGifts.
     */
    public void loadSearchGifts(ArrayList arrayList, RecyclerView recyclerView,
                                TextView textView, EditText editText) {
        GiftAdapter adapter = new GiftAdapter(context, arrayList, textView, editText);
        // Clearing empties the list handed to GiftAdapter and GiftsCallback, so entries from a
        // tier loaded earlier are dropped from it before the new request.
        arrayList.clear();
        FileUploadServiceSntat fileUploadService = (FileUploadServiceSntat) ServiceFactory.createSntatService(context);
        fileUploadService.displayCherGifts("fdgftfh")
                .enqueue(new GiftsCallback(this, arrayList, adapter, 2));
        // The adapter is attached right away, without waiting for the asynchronous request to
        // complete.
        recyclerView.setAdapter(adapter);
    }

    public void loadWeakGifts(ArrayList arrayList, RecyclerView recyclerView,
                              TextView textView, EditText editText) {
        GiftAdapter adapter = new GiftAdapter(context, arrayList, textView, editText);
        arrayList.clear();
        FileUploadServiceSntat fileUploadService = (FileUploadServiceSntat) ServiceFactory.createSntatService(context);
        fileUploadService.displayFaibleGifts("fdgftfh")
                .enqueue(new GiftsCallback(this, arrayList, adapter, 0));
        recyclerView.setAdapter(adapter);
    }

    public void loadMediumGifts(ArrayList arrayList, RecyclerView recyclerView,
                                TextView textView, EditText editText) {
        GiftAdapter adapter = new GiftAdapter(context, arrayList, textView, editText);
        arrayList.clear();
        FileUploadServiceSntat fileUploadService = (FileUploadServiceSntat) ServiceFactory.createSntatService(context);
        fileUploadService.displayMoyenGifts("fdgftfh")
                .enqueue(new GiftsCallback(this, arrayList, adapter, 1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
