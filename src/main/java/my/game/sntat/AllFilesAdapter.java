/*
 * Binds a list of ChildItem to rows that show a title and a thumbnail. The thumbnail's outline is
 * green when the item has reactions and red when it has none. Thumbnails load through Glide as
 * 100×100 center crops, using one shared options object built in the constructor.
 */
package my.game.sntat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.media3.datasource.cache.DialogViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import imageload.ImageLoadOptions;

public final class AllFilesAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ChildItem> items;
    /**
     * Built once and applied to every load. With DiskCacheStrategy.RESOURCE, the decoded and
     * transformed image is cached on disk.
     */
    public final ImageLoadOptions requestOptions;

    public AllFilesAdapter(Context context, ArrayList<ChildItem> items){
        this.context = context;
        this.items = items;
        requestOptions = new ImageLoadOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }


    @Override
    public long getItemId(int position) {
        // The id is the row index, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilsViewHolder viewHolder = (FilsViewHolder) holder;
        ChildItem currentItem = items.get(position);
        viewHolder.nameText.setText(currentItem.title);
        // The color depends only on whether reactions is empty: a list with one entry gives green
        // and an empty list gives red.
        if(!currentItem.reactions.isEmpty()){
            viewHolder.imageView.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green)));
        }else{
            viewHolder.imageView.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.rouge)));
        }
        // An empty URL starts no load; any earlier load into the image view is cleared.
        if(!currentItem.imageUrl.equals("")){
            // override(100, 100) decodes to that size before centerCrop, so a large source is not
            // loaded at full size.
            Glide.with(context).load(currentItem.imageUrl).centerCrop().override(100, 100).apply(requestOptions).into(viewHolder.imageView);
        }else{
            Glide.with(context).clear(viewHolder.imageView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = DialogViewHelpers.inflateItem(viewGroup, R.layout.list_all_fils_adapter, viewGroup, false);
        return new FilsViewHolder(v);
    }
}
