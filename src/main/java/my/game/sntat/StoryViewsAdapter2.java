/*
 * Shows the items of a story list as thumbnails. Each item is drawn as a Glide-loaded image, or as
 * a solid colour when imageUrl is "empty", with optional text on top. The text colour depends on
 * textType and backgroundColor, and a marker appears on the item whose selected field is "true".
 * Taps on the image go to ActionClickListener3 with mode 6, the adapter and the item.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public

final class StoryViewsAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public final List<ReactionItem> items;
    public final Activity activity;

    public StoryViewsAdapter2(Activity activity, Context context, ArrayList<ReactionItem> items) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_story_views_item,parent, false);
        return new StoryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final StoryViewHolder viewHolder = (StoryViewHolder) holder;
        final ReactionItem item = items.get(position);

        // The string "empty" marks an item without an image.
        if (!item.imageUrl.equals("empty")) {
            Glide.with(context)
                    .load(item.imageUrl)
                    .into(((StoryViewHolder) holder).storyImage);
        } else {
            (((StoryViewHolder) holder).storyImage).setImageDrawable(null);
            // backgroundColor must be a form Color.parseColor accepts, such as "#RRGGBB", or it
            // throws IllegalArgumentException.
            int backgroundColor = Color.parseColor(item.backgroundColor);
            (((StoryViewHolder) holder).storyImage).setBackgroundColor(backgroundColor);

        }

        // "empty" text is shown as a blank string, so a recycled view loses its old text.
        if (!item.text.equals("empty")) {
            (((StoryViewHolder) holder).storyText).setText(item.text);
        } else {
            (((StoryViewHolder) holder).storyText).setText(("").toString());

        }

        // For "text" items, only the exact string "#FFFFFF" gives black text, and every other
        // colour gives white. The match is case-sensitive, so "#ffffff" gives white text.
        if (item.textType.equals("text")) {
            if (item.backgroundColor.equals("#FFFFFF")){
                (((StoryViewHolder) holder).storyText).setTextColor(Color.parseColor("#000000"));

            }else{
                (((StoryViewHolder) holder).storyText).setTextColor(Color.parseColor("#FFFFFF"));

            }
        } else {
            // Other types use the background colour itself as the text colour when it contains
            // "#", and black otherwise.
            if (item.backgroundColor != null && item.backgroundColor.contains("#")) {
                (((StoryViewHolder) holder).storyText).setTextColor(Color.parseColor(item.backgroundColor));
            } else {
                // Handle invalid color string, set a default color
                (((StoryViewHolder) holder).storyText).setTextColor(Color.parseColor("#000000")); // Black
            }
        }
        // selected is compared as the string "true". INVISIBLE keeps the marker's space, so the
        // row layout does not shift.
        if (item.selected.equals("true")) {
            ((StoryViewHolder) holder).currentImage.setVisibility(View.VISIBLE);
        } else {
            ((StoryViewHolder) holder).currentImage.setVisibility(View.INVISIBLE);
        }


        (((StoryViewHolder) holder).storyImage).setOnClickListener(new ActionClickListener3(6,this,item));

    }

}
