package my.game.sntat;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Shows one image per URL string in the list. The list is held by reference, so changes need an
 * adapter notification.
 */
public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> urls;

    public ImageAdapter(ArrayList<String> urls) {
        this.urls = urls;
    }

    @Override
    public final int getItemCount() {
        return this.urls.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder)holder;
        String url = this.urls.get(position);
        // The request is started from the image view's own context and targets that row's
        // ImageView.
        com.bumptech.glide.Glide.with(viewHolder.imageView.getContext()).load(url).into(viewHolder.imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = DialogViewHelpers.inflateItem(parent, R.layout.item_image, parent, false);
        return new ImageViewHolder(view);
    }
}
