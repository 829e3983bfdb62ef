/*
 * Binds each blocked user to a recycled row: name and avatar, an optional badge and frame through
 * Glide, then the shared row layout switched to its unblock-only form with the icon wired to the
 * row. The item count is read from the same members list, so rows only match the data while
 * removals go through that list.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Lists the users blocked from a room (ListBlockUserActivity), one room_member_adapter row each
 * (FriendInfo2 items), with only the unblock icon shown. Unblocking is ActionClickListener6 2,
 * which removes the row at once.
 */
public final class MemberListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /** The room id, sent as the last value of deblockUser. */
    public final String token;
    public final List members;

    public MemberListAdapter(Context context, String roomId, ArrayList members) {
        this.context = context;
        this.token = roomId;
        this.members = members;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder5(DialogViewHelpers.inflateItem(parent, R.layout.room_member_adapter, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserViewHolder5 holder = (UserViewHolder5) viewHolder;
        FriendInfo2 user = (FriendInfo2) members.get(position);
        holder.nameText.setText(user.name);
        com.bumptech.glide.Glide.with(context).load(user.imageUrl).into(holder.avatar);
        // A null badge URL skips the badge load.
        if (user.badgeUrl != null) {
            com.bumptech.glide.Glide.with(context).load(user.badgeUrl).into(holder.badgeView);
        }
        // "false" means no frame.
        if (!"false".equals(user.frameUrl)) {
            holder.roleImage.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context).load(user.frameUrl).into(holder.roleImage);
        } else {
            holder.roleImage.setVisibility(View.GONE);
        }
        // The row layout carries every member action; all but unblock are hidden here, and doing
        // so on each bind keeps recycled rows in this form.
        holder.blockIcon.setVisibility(View.GONE);
        holder.setAdminIcon.setVisibility(View.GONE);
        holder.cancelAdminIcon.setVisibility(View.GONE);
        holder.unblockIcon.setVisibility(View.VISIBLE);
        holder.unblockIcon.setEnabled(true);
        // A new listener is built on each bind, carrying this adapter, the holder, the user and
        // the position at bind time.
        holder.unblockIcon.setOnClickListener(new ActionClickListener6(this, holder, user, position, 2));
    }

    @Override
    public final int getItemCount() {
        // The count follows the list, so a removed entry drops its row once the adapter is told of
        // the change.
        return members.size();
    }
}
