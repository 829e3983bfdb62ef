/*
 * Holds one list row and caches its imageU view as a ShapeableImageView, so binding can load an
 * image without repeated lookups.
 */
package my.game.sntat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class UserImageViewHolder extends RecyclerView.ViewHolder {
    public final ShapeableImageView userImage;

    public UserImageViewHolder(View view) {
        super(view);
        this.userImage = (ShapeableImageView) view.findViewById(R.id.imageU);
    }
}
