package my.game.sntat;

import android.view.View;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import imageload.ImageLoadOptions;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class RoomFriendAdapter extends RecyclerView.Adapter {
    public AlertDialog dialog;
    public final Activity activity;
    public final Context context;
    public final ImageLoadOptions requestOptions;

    public final Intent intent;
    public final List items;

    public RoomFriendAdapter(Activity activity, Context context, Intent intent, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
        requestOptions = new ImageLoadOptions();
        this.activity = activity;
        Utils.sharedPreferencesTelNew = context.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        this.intent = intent;

        requestOptions.setCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserViewHolder2 userViewHolder = (UserViewHolder2) viewHolder;
        FriendInfo2 friendInfo = (FriendInfo2) items.get(i);
        userViewHolder.nameView.setText(friendInfo.name);
        userViewHolder.sponsorView.setText(friendInfo.sponsor);
        String avatar = friendInfo.avatar;
        if (!avatar.equals("")) {
            com.bumptech.glide.Glide.with(context).load(avatar).centerCrop().override(43, 43).apply(requestOptions).into(userViewHolder.avatarView);
        } else {
            com.bumptech.glide.Glide.with(context).clear(userViewHolder.avatarView);
        }
        String badge = friendInfo.badge;
        if (badge != null) {
            com.bumptech.glide.Glide.with(context).load(badge).centerCrop().override(43, 43).apply(requestOptions).into(userViewHolder.badgeView);
        } else {
            com.bumptech.glide.Glide.with(context).clear(userViewHolder.badgeView);
        }
        userViewHolder.sendMessageIcon.setOnClickListener(new ClickAction(this, userViewHolder, friendInfo, 20));
        userViewHolder.deleteFriendIcon.setOnClickListener(new FriendDeleteClickListener(this, friendInfo, 0));
        String frame = friendInfo.frame;
        ImageView imageView = userViewHolder.frameView;
        if (!frame.equals("false")) {
            imageView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(userViewHolder.itemView.getContext()).load(frame).into(imageView);
            return;
        }
        imageView.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UserViewHolder2(DialogViewHelpers.inflateItem(viewGroup, R.layout.room_friend_adapter, viewGroup, false));
    }
}
