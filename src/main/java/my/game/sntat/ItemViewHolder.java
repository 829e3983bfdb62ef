/*
 * Holds three views of a RecyclerView row, looked up by id once in the constructor so later
 * binding reuses them without repeated findViewById calls.
 */
package my.game.sntat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout payLayout;

    public final TextView price;

    public final TextView views;

    public ItemViewHolder(View itemView) {
        super(itemView);
        price = itemView.findViewById(R.id.Price);
        views = itemView.findViewById(R.id.Vue);
        payLayout = itemView.findViewById(R.id.Pay);
    }
}
