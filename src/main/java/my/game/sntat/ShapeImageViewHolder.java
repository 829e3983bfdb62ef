/*
 * Holds a list row with one ShapeableImageView, found by the id color once at construction, so
 * binding reads the shapeImage field instead.
 */
package my.game.sntat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageViewHolder extends RecyclerView.ViewHolder {

    public final ShapeableImageView shapeImage;

    public ShapeImageViewHolder(View itemView) {
        super(itemView);
        this.shapeImage = (ShapeableImageView) itemView.findViewById(R.id.color);
    }
}
