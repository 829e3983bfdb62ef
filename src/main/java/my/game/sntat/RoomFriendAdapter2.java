/*
 * Shows FriendInfo2 entries as rows with name, codeParrainage, avatar, an optional badge and an
 * optional frame, with the message and delete icons always hidden. Each bind attaches a
 * ClickAction to the row layout. The constructor stores shared preferences in the static
 * Utils.sharedPreferencesTelNew, so creating this adapter replaces whatever that field held.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class RoomFriendAdapter2 extends RecyclerView.Adapter {

    public final Context context;
    public final List items;
    public final Activity activity;
    public AlertDialog dialog;
    public final Intent intent;
    /**
     * One options object built in the constructor and applied to every badge and avatar load.
     */
    public final com.bumptech.glide.request.RequestOptions requestOptions;

    public RoomFriendAdapter2(Activity activity, Context context, Intent intent, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
        this.activity = activity;
        this.intent = intent;
        Utils.sharedPreferencesTelNew = this.context.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        this.requestOptions = new com.bumptech.glide.request.RequestOptions();
        this.requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions, so an item's id changes when items are inserted or removed before it.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UserViewHolder6 userViewHolder6 = (UserViewHolder6) viewHolder;
        FriendInfo2 friendInfo = (FriendInfo2) this.items.get(i);
        userViewHolder6.nameView.setText(friendInfo.name);
        userViewHolder6.parrainView.setText(friendInfo.codeParrainage);
        // Both icons are hidden on every bind, so a recycled holder never shows them here,
        // whatever state it had before.
        userViewHolder6.messageIcon.setVisibility(View.GONE);
        userViewHolder6.deleteFriendIcon.setVisibility(View.GONE);
        com.bumptech.glide.request.RequestOptions requestOptions = this.requestOptions;
        Context context = this.context;
        String str = friendInfo.badge;
        // With a null badge, the badge image is cleared on this bind.
        if (str != null) {
            // Badge and avatar are both center-cropped and resized to 43 by 43 before display.
            com.bumptech.glide.Glide.with(context).load(str).centerCrop().override(43, 43)
                    .apply(requestOptions).into(userViewHolder6.badgeView);
        } else {
            com.bumptech.glide.Glide.with(context).clear(userViewHolder6.badgeView);
        }
        com.bumptech.glide.Glide.with(context).load(friendInfo.image).centerCrop().override(43, 43)
                .apply(requestOptions).into(userViewHolder6.avatar);
        ClickAction clickAction = new ClickAction(this,  friendInfo, userViewHolder6, 24);
        userViewHolder6.userLayout.setOnClickListener(clickAction);
        String str2 = friendInfo.border;
        // border must be non-null. The exact string "false" hides the frame, and any other value
        // is loaded as the frame image.
        boolean equals = str2.equals("false");
        ImageView imageView = userViewHolder6.frameImage;
        if (!equals) {
            // Visibility is set in both branches so a recycled row doesn't keep the previous
            // friend's frame state.
            imageView.setVisibility(View.VISIBLE);

            com.bumptech.glide.Glide.with(userViewHolder6.itemView.getContext()).load(str2).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UserViewHolder6(DialogViewHelpers.inflateItem(viewGroup, R.layout.room_friend_adapter, viewGroup, false));
    }
}
