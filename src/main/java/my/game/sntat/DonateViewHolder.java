/*
 * Caches a donation row's name text, avatar and donate button, each found once by id, so that
 * rebinding a recycled row reuses them.
 */
package my.game.sntat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class DonateViewHolder extends RecyclerView.ViewHolder {

    public final TextView name,donateButton;
     public final ShapeableImageView  avatar;

    public DonateViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.nameDonate);
        avatar = itemView.findViewById(R.id.imageDonate);
        donateButton = itemView.findViewById(R.id.makeDonate);
    }
}
