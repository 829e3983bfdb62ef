/*
 * Shows picked images in a RecyclerView, each row loaded through Glide and given a delete button;
 * rows are read from the items list by position.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Lists selected images. Every item must be an ImageItem.
 */
public final class ImageSelectAdapter extends RecyclerView.Adapter {
    public final List items;
    public AlertDialog dialog;

    public ImageSelectAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both casts assume onCreateViewHolder built the holder and that the list holds only
        // ImageItem objects; anything else throws ClassCastException.
        SelectedImageHolder holder2 = (SelectedImageHolder) holder;
        final ImageItem item = (ImageItem) items.get(position);

        // A file path wins over the uri when both are set; the uri is used only when path is null.
        if (item.path != null) {
            Glide.with(holder2.itemView.getContext())
                    .load(item.path)
                    .into(holder2.selectedImage);
        } else {
            Glide.with(holder2.itemView.getContext())
                    .load(item.uri)
                    .into(holder2.selectedImage);
        }

        // The listener captures the position at bind time, so it refers to the row index as it was
        // bound, not as it may later shift.
        holder2.deleteButton.setOnClickListener(new CommentDeleteClickListener(this, position, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = DialogViewHelpers.inflateItem(parent, R.layout.image_selected, parent, false);
        return new SelectedImageHolder(view);
    }
}
