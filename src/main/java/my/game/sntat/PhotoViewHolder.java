/*
 * Holds one row of the image-picker list. Its photo view and delete icon are looked up once when
 * the holder is built, and it keeps a reference to its ImagePickerAdapter.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {

    public final ImageView pubImage;
    public final ImageView deleteButton;

    public final ImagePickerAdapter adapter;

    public PhotoViewHolder(ImagePickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.pubImage = (ImageView) itemView.findViewById(R.id.pubImageView);
        this.deleteButton = (ImageView) itemView.findViewById(R.id.deletePhotoIV);
    }
}
