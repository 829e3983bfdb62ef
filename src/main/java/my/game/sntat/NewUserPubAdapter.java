/*
 * RecyclerView adapter that shows announcements of new users, hiding the entry that matches the
 * current user. Other entries get a name, an optional badge and a highlighted or transparent
 * background, and each bind starts a RemoveItemTimer for that position. Recycled holders have
 * their badge load cleared.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class NewUserPubAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List list;

    public NewUserPubAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.list = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NewUserViewHolder newUserViewHolder = (NewUserViewHolder) viewHolder;
        PubNewUser pubNewUser = (PubNewUser) this.list.get(i);
        Context context = this.context;
        // The current user is never announced to themselves
        if (!Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage().equals(pubNewUser.getId())) {
            newUserViewHolder.layout.setVisibility(View.VISIBLE);
            newUserViewHolder.nameView.setText(pubNewUser.getNameNewUser());
            View view = newUserViewHolder.layout;
            // A badge that is null, empty or "false" is not loaded, and the top ten background is
            // then kept only when topTen is "topTen"; for example, badge "false" with topTen
            // "topTen" gives custom_top_ten without a badge image.
            if (pubNewUser.getBadge() != null && !pubNewUser.getBadge().equals("") && !pubNewUser.getBadge().equals("false")) {
                com.bumptech.glide.Glide.with(context).load(pubNewUser.getBadge()).into(newUserViewHolder.badgeView);
                view.setBackgroundResource(R.drawable.custom_top_ten);
            } else if (pubNewUser.getTopTen() != null && pubNewUser.getTopTen().equals("topTen")) {
                view.setBackgroundResource(R.drawable.custom_top_ten);
            } else {
                view.setBackgroundResource(R.drawable.back_transparent);
            }
            // A new timer starts on every bind, including rebinds of the same position after
            // scrolling, and it is given the position as it was at bind time.
            new RemoveItemTimer(this, i, 1).start();
        } else {
            newUserViewHolder.layout.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NewUserViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.custem_new_user_pub, viewGroup, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        NewUserViewHolder newUserViewHolder = (NewUserViewHolder) viewHolder;
        super.onViewRecycled(newUserViewHolder);
        // Clearing cancels any pending badge load and releases its image, so a reused holder does
        // not show the previous entry's badge.
        com.bumptech.glide.Glide.with(this.context).clear(newUserViewHolder.badgeView);
    }
}
