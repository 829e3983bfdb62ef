/*
 * Shows one round profile thumbnail per StoryGroup in a RecyclerView, inflating
 * other_user_story_item for each row and binding it through UserImageViewHolder. Each thumbnail's
 * stroke color shows whether its group is highlighted, and a click goes to an ItemActionListener
 * built with the row position and selector 1.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class OtherUserStoryAdapter extends RecyclerView.Adapter
{
    public final List items;
    public final Activity activity;

    /**
     * The list is kept by reference, so changes to it appear only after the adapter is notified.
     */
    public OtherUserStoryAdapter(ArrayList items, Activity activity)
    {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        UserImageViewHolder thumb = (UserImageViewHolder) holder;
        // Both casts assume the holder came from onCreateViewHolder and that items holds
        // StoryGroup objects.
        StoryGroup group = (StoryGroup) items.get(position);

        com.bumptech.glide.RequestBuilder glideRequest = com.bumptech.glide.Glide.with(thumb.itemView.getContext()).load(group.profileImage);
        glideRequest.into(thumb.userImage);
        // The stroke color is set on both branches of every bind, so a recycled row never keeps
        // the previous group's color.
        if(group.highlighted)
        {
            thumb.userImage.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#F8B600")));
        }
        else
        {
            thumb.userImage.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#187168")));
        }
        thumb.itemView.setOnClickListener(new ItemActionListener(position, 1, this, thumb));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_user_story_item, parent, false);
        return new UserImageViewHolder(v);
    }
}
