/*
 * Caches one photo's image view and its delete button, found once by id, and keeps the
 * ImageAdapter2 that created the holder.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PubPhotoViewHolder extends RecyclerView.ViewHolder {



  public final  ImageAdapter2 adapter;
    public final ImageView pubImage, deleteButton;

    public PubPhotoViewHolder(ImageAdapter2 adapter,@NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        pubImage = itemView.findViewById(R.id.pubImageView);
        deleteButton = itemView.findViewById(R.id.deletePhotoIV);
    }
}
