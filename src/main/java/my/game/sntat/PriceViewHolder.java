package my.game.sntat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the price, view count and pay views of an odd (offre_right) row of OffersAdapter; the
 * ids are those of offre_left.
 */
public final class PriceViewHolder extends RecyclerView.ViewHolder {
    public final TextView priceText;
    public final TextView viewsText;
    public final LinearLayout payLayout;

    public PriceViewHolder(View itemView) {
        super(itemView);
        priceText = itemView.findViewById(R.id.Price);
        viewsText = itemView.findViewById(R.id.Vue);
        payLayout = itemView.findViewById(R.id.Pay);
    }
}
