/*
 * Shows connected users as a row of small avatars. Each UserConnected item's image is loaded by
 * Glide into the holder's ShapeableImageView and outlined in a colour chosen by role, and each
 * avatar gets a ButtonClickListener3 carrying its item. Rows are inflated from
 * custem_user_connected and wrapped in UserImageViewHolder2.
 */
package my.game.sntat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class UserConnectedAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    /**
     * A single RequestOptions with no settings, built once and applied to every load.
     */
    public final com.bumptech.glide.request.RequestOptions transitionOptions;

    public UserConnectedAdapter(Context context, List list) {
        this.context = context;
        items = list;
        com.bumptech.glide.request.RequestOptions transitionOptions2 = new com.bumptech.glide.request.RequestOptions();
        transitionOptions = transitionOptions2;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so inserting at index 0 shifts the id of every later item
        // by one.
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShapeableImageView shapeableImageView;
        UserImageViewHolder2 chatImageViewHolder = (UserImageViewHolder2) holder;
        UserConnected itemList = (UserConnected) items.get(position);
        ShapeableImageView shapeableImageView2 = chatImageViewHolder.userImage;
        // The placeholder shows both during loading and on error. The image is decoded at 40 by 40
        // pixels and center-cropped to fill the view.
        com.bumptech.glide.Glide.with(context)
                .load(itemList.getImage()).placeholder(R.drawable.user_placeholder).error(R.drawable.user_placeholder).centerCrop().override(40, 40).apply(transitionOptions).into(shapeableImageView2);
        // Exact, case-sensitive match: role "a" or "b" gets the jaune stroke, every other role
        // gets whiteApp.
        if (itemList.getRole().equals("a") || itemList.getRole().equals("b")) {
            shapeableImageView = shapeableImageView2;
            shapeableImageView.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.jaune)));
        } else {
            shapeableImageView2.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.whiteApp)));
        }
        // A new listener is set on each bind, replacing the one left on a recycled view, so taps
        // always carry the item now bound.
        shapeableImageView2.setOnClickListener(new ButtonClickListener3(24, this, itemList));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new UserImageViewHolder2(DialogViewHelpers.inflateItem(parent, R.layout.custem_user_connected, parent, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled((UserImageViewHolder2) holder);
    }
}
