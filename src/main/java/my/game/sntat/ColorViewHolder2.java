/*
 * Looks up the ShapeableImageView under R.id.color once per RecyclerView row, so an adapter can
 * bind it without repeated lookups.
 */
package my.game.sntat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ColorViewHolder2 extends RecyclerView.ViewHolder {
    public final ShapeableImageView colorImage;

    public ColorViewHolder2(View itemView) {
        super(itemView);
        colorImage = itemView.findViewById(R.id.color);
    }
}
