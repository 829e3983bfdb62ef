/*
 * RecyclerView holder that looks up a ShapeableImageView with the id imageView once, when the row
 * is created.
 */
package my.game.sntat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    // UI
    public final ShapeableImageView imageView;

    /**
     * The row layout must contain R.id.imageView, or imageView is null.
     */
    public ImageViewHolder(View itemView) {
        super(itemView);

        // Find views
        imageView = itemView.findViewById(R.id.imageView);
    }
}
