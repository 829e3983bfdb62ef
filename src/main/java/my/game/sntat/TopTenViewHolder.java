/*
 * Caches a row's views once at construction, so binding code reads fields instead of calling
 * findViewById each time. Every lookup is cast, so the row layout must contain each id with a
 * matching view type or construction throws.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class TopTenViewHolder extends RecyclerView.ViewHolder {

    public final ShapeableImageView imageTop;
    public final TextView referralCode;
    public final TextView name;
    public final ImageView badge;
    public final ImageView orderIcon;
    public final ImageView infoIcon;
    public final TextView countText;
    public final ImageView frameImage;

    public TopTenViewHolder(View itemView) {
        super(itemView);
        // Needs imageTopTen to be a ShapeableImageView or a subclass in the layout; a plain
        // ImageView throws a ClassCastException here.
        imageTop = (ShapeableImageView) itemView.findViewById(R.id.imageTopTen);
        referralCode = (TextView) itemView.findViewById(R.id.codeParrainageTopTen);
        name = (TextView) itemView.findViewById(R.id.nameTopTen);
        badge = (ImageView) itemView.findViewById(R.id.badgeTopTen);
        orderIcon = (ImageView) itemView.findViewById(R.id.orderImage);
        infoIcon = (ImageView) itemView.findViewById(R.id.infoUser);
        countText = (TextView) itemView.findViewById(R.id.topCount);
        frameImage = (ImageView) itemView.findViewById(R.id.cadreuserimage);
    }
}
