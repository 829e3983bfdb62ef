/*
 * Shows a list of FriendInfo users in a RecyclerView, each row with a name, badge, picture,
 * optional frame and reaction icon. Rows are bound from items by position. A tap on a row goes to
 * a CommentClickHandler built with the adapter, the user, the holder and mode 5. reset empties the
 * list and redraws.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.datasource.cache.DialogViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class UserListAdapter extends RecyclerView.Adapter<UserViewHolder4> {
    public final Activity activity;
    /**
     * Raw list holding the caller's ArrayList. Each element must be a FriendInfo, or binding
     * throws ClassCastException.
     */
    public final List items;
    public final Context context;
    /**
     * Holds the BottomSheetDialog passed to the constructor.
     */
    public final BottomSheetDialog imageLoader;
    /** Kind of reaction list shown ("reactComment", "reactReponde", ...); the screen sets it per tab. */
    public String reactType = "";

    public UserListAdapter(Context context, Activity a, ArrayList items, BottomSheetDialog d) {
        this.items = items;
        this.activity = a;
        this.context = context;
        this.imageLoader = d;

    }

    @Override
    public UserViewHolder4 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = DialogViewHelpers.inflateItem(parent, R.layout.user_view, parent, false);
        return new UserViewHolder4(view);
    }

    @Override
    public void onBindViewHolder(UserViewHolder4 holder, int position) {
        FriendInfo user = (FriendInfo) items.get(position);

        holder.nameText.setText(user.name);

        Glide.with(context).load(user.badgeUrl).into(holder.badgeIcon);

        Glide.with(holder.itemView.getContext()).load(user.imageUrl).into(holder.userImage);

        String cadre = user.frameUrl;
        // The literal "false" marks a user without a frame, and then the frame view is hidden. Any
        // other value is loaded as the frame image. frameUrl must not be null.
        if (!cadre.equals("false")) {
            holder.frameImage.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(cadre).into(holder.frameImage);
        } else {
            holder.frameImage.setVisibility(View.GONE);
        }

        // iconRes is a drawable resource id set on the like icon as given.
        holder.likeIcon.setImageResource(user.iconRes);
        holder.itemView.setOnClickListener(new CommentClickHandler(this, user, holder, 5));

    }


    /** Empties the shown rows before a new first page is loaded. */
    public void reset() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
