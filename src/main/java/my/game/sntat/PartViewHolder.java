/*
 * Caches a row's date, price, state and month text views and its buy layout, each found once at
 * construction.
 */
package my.game.sntat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PartViewHolder extends RecyclerView.ViewHolder {
    public final TextView partDate;
    public final TextView partPrice;
    public final TextView partState;
    /**
     * Unlike the other fields, the name buyLayout differs from its layout id, layoutBuy.
     */
    public final LinearLayout buyLayout;
    public final TextView buyMonth;

    public PartViewHolder(View itemView) {
        super(itemView);
        partDate = itemView.findViewById(R.id.partDate);
        partPrice = itemView.findViewById(R.id.partPrice);
        partState = itemView.findViewById(R.id.partState);
        buyLayout = itemView.findViewById(R.id.layoutBuy);
        buyMonth = itemView.findViewById(R.id.buyMonth);
    }
}
