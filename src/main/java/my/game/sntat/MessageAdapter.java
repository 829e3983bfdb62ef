/*
 * RecyclerView adapter for the conversation list: each row shows a name, an optional frame and
 * badge, an avatar, a shortened last message and a background that marks unseen incoming messages.
 * One set of Glide options, with disk caching of transformed resources, is shared by every avatar
 * and badge load. Row clicks and the delete view get listeners that receive this adapter and the
 * row's conversation.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import imageload.ImageOptions;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class MessageAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List list;
    /**
     * Built once in the constructor with DiskCacheStrategy.RESOURCE, which caches the decoded and
     * transformed image; avatars and badges are resized to 43 by 43 before being stored.
     */
    public final ImageOptions requestOptions;
    public AlertDialog dialog;

    public MessageAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.list = arrayList;
        this.requestOptions = new ImageOptions();
        this.requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
    }

    @Override
    public final long getItemId(int i) {
        // The id is the position itself, so an item's id changes when items before it are added or
        // removed.
        return i;
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChatUserViewHolder chatUserViewHolder = (ChatUserViewHolder) viewHolder;
        ChatUserHolder chatUserHolder = (ChatUserHolder) this.list.get(i);
        // Conversations whose last message came from someone else and is not seen get a highlighted background
        if (!chatUserHolder.senderCode.equals(Utils.getCurrentUserNotif(this.context, "adapter").getUserCodeParrainage())) {
            // Only seen equal to the string "false" marks a row; any other value, or a message
            // sent by the current user, gets the normal background.
            if (chatUserHolder.seen.equals("false")) {
                chatUserViewHolder.layout.setBackgroundResource(R.drawable.custom_no_message_list);
            } else {
                chatUserViewHolder.layout.setBackgroundResource(R.drawable.custom_message_list);
            }
        } else {
            chatUserViewHolder.layout.setBackgroundResource(R.drawable.custom_message_list);
        }
        chatUserViewHolder.nameView.setText(chatUserHolder.name);
        String frame = chatUserHolder.frame;
        // "false" stands for no frame, so frame must not be null.
        if (!frame.equals("false")) {
            chatUserViewHolder.frameView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(chatUserViewHolder.itemView.getContext()).load(frame).into(chatUserViewHolder.frameView);
        } else {
            chatUserViewHolder.frameView.setVisibility(View.GONE);
        }
        // Only the first line of the last message is shown, trimmed. For example, a first line of
        // 30 characters shows its first 20 followed by "...", while one of 21 characters or fewer
        // is shown whole.
        String[] split = chatUserHolder.lastMessage.trim().split("\n");
        // An empty last message still splits into one empty element and is shown as empty text.
        if (split.length > 0) {
            String firstLine = split[0].trim();
            if (firstLine.length() > 21) {
                chatUserViewHolder.lastMsgView.setText(firstLine.substring(0, 20) + "...");
            } else {
                chatUserViewHolder.lastMsgView.setText(firstLine);
            }
        }
        ImageOptions options = this.requestOptions;
        String avatar = chatUserHolder.avatar;
        Context context = this.context;
        ShapeableImageView shapeableImageView = chatUserViewHolder.avatar;
        // A null avatar loads the default_user drawable at the same 43 by 43 size.
        if (avatar == null) {
            UiHelper.buildIntegerRequest(R.drawable.default_user, com.bumptech.glide.Glide.with(context)).override(43, 43).apply(options).into(shapeableImageView);
        } else {
            com.bumptech.glide.Glide.with(context).load(avatar).centerCrop().override(43, 43).apply(options).into(shapeableImageView);
        }
        String badge = chatUserHolder.badge;
        if (badge != null) {
            chatUserViewHolder.badgeView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context).load(badge).centerCrop().override(43, 43).apply(options).into(chatUserViewHolder.badgeView);
        } else {
            chatUserViewHolder.badgeView.setVisibility(View.GONE);
        }
        chatUserViewHolder.layout.setOnClickListener(new ButtonClickListener3(17, this, chatUserHolder));
        // The delete listener receives the position as bound, together with mode 1 and this row's
        // conversation.
        chatUserViewHolder.deleteView.setOnClickListener(new ConfirmDeleteClickListener(i, 1, (Object) this, (Object) chatUserHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ChatUserViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.list_msg_adapter, viewGroup, false));
    }
}
