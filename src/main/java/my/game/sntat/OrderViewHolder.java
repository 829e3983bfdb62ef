/*
 * Holds the views of one order row, looked up once when the holder is built so binding code can
 * reuse them instead of searching the row again.
 */
package my.game.sntat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public final TextView referenceText;
    public final TextView priceText;
    public final TextView stateText;
    public final TextView dateText;
   public final LinearLayout layout;

    public final ShapeableImageView iconView;

    /**
     * itemView must be the inflated order row; any id it lacks leaves the matching field null.
     */
    public OrderViewHolder(View itemView) {
        super(itemView);
        referenceText = itemView.findViewById(R.id.referenceCommande);
        priceText = itemView.findViewById(R.id.priceCommande);
        stateText = itemView.findViewById(R.id.stateCommande);
        dateText = itemView.findViewById(R.id.commandeDate);
        layout = itemView.findViewById(R.id.layoutCommande);
        iconView = itemView.findViewById(R.id.iconTypeCmd);
    }
}
