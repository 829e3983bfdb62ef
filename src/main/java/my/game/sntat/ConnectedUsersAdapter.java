/*
 * Binds a list of FriendInfo2 records into rows inflated from connected_list_user_gift, one
 * FriendViewHolder per row. Each bind loads up to three images (badge, photo, frame) with Glide,
 * all at 100×100 centre-crop except the frame, sets a shortened name, and attaches a
 * ButtonClickListener3 to the row's connectedLayout. The item list is kept by reference, so its
 * size and contents are read live on every count and bind.
 */
package my.game.sntat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import imageload.ImageLoadOptions;

import java.util.ArrayList;

/**
 * Lists connected users; every entry in items must be a FriendInfo2, and each row is bound through a
 * FriendViewHolder.
 */
public final class ConnectedUsersAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final Context context;
    /**
     * One options object is built per adapter and applied to both the badge and photo requests in
     * onBindViewHolder.
     */
    public final ImageLoadOptions requestOptions;
    public final PopupWindow popupWindow;

    public ConnectedUsersAdapter(Context context, ArrayList items, PopupWindow popupWindow) {
        this.context = context;
        this.items = items;
        this.popupWindow = popupWindow;
        this.requestOptions = new ImageLoadOptions();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.connected_list_user_gift, parent, false);
        // The holder gets this adapter as well as the inflated view.
        return new FriendViewHolder(this,view);
    }

    @Override
    public final void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        FriendViewHolder userHolder = (FriendViewHolder) holder;
        FriendInfo2 fr = (FriendInfo2)items.get(position);

        // No badge request is made when badgeUrl is null, and the badge view is then left as it
        // was.
        if(fr.badgeUrl!=null){
            Glide.with(context)
                    .load(fr.badgeUrl)
                    .centerCrop().override(100,100)
                    .apply(requestOptions)
                    .into(userHolder.badgeView);
        }

        Glide.with(context)
                .load(fr.photoUrl)
                .centerCrop().override(100,100)
                .apply(requestOptions)
                .into(userHolder.photoView);

        // The string "false" marks "no frame" and hides the frame view; any other value is loaded
        // as an image URL. Visibility is set on both paths, so a recycled row never carries over
        // the previous row's frame state.
        if (!fr.frameUrl.equals("false")) {
            userHolder.frameView.setVisibility(View.VISIBLE);
            // Set the profile border using Glide
            Glide.with(userHolder.itemView.getContext())
                    .load(fr.frameUrl)
                    .into(userHolder.frameView);
        } else {
            userHolder.frameView.setVisibility(View.GONE);
        }

        // Names longer than 8 characters are cut to their first 8 plus "...", e.g. "abcdefghij"
        // (10 chars) shows as "abcdefgh..."; names of 8 or fewer are shown whole.
        String firstPartName = fr.name;
        if (firstPartName.length() > 8) {
            firstPartName = firstPartName.substring(0, 8) + "...";
        }
        userHolder.nameView.setText(firstPartName);

        // Set the click listener for the item layout
        userHolder.connectedLayout.setOnClickListener(new ButtonClickListener3(1,userHolder,fr));
    }


    @Override
    public final int getItemCount() {
        // The count comes straight from the shared list.
        return this.items.size();
    }

    @Override
    public final void onViewRecycled( RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


}
