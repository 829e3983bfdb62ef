/*
 * Shows a list of named categories and highlights the one at selectedPosition. Each bind sets the
 * item's name and chooses highlight or normal colours by comparing the position with
 * selectedPosition. It then attaches an ActionClickListener8 that carries the adapter, the item,
 * the holder and mode 0.
 */
package my.game.sntat;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class HistoriqueAdapter extends RecyclerView.Adapter {
    public final List items;
    public final ListHistoriqueActivity activity;
    /**
     * -1 matches no position, so nothing is highlighted until it is changed.
     */
    public int selectedPosition = -1;
    public JSONArray data =  new JSONArray();
    public HistoriqueAdapter(ArrayList items, ListHistoriqueActivity activity) {
        this.items = items;
        this.activity = activity;
    }



    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder holder2 = (CategoryViewHolder) holder;
        String name = ((NamedItems) this.items.get(position)).name;
        holder2.categoryText.setText(name);
// Both branches set colour and background because a recycled holder keeps the styling of the row
// it showed before.
if(position == selectedPosition){

    holder2.categoryText.setTextColor(holder2.itemView.getContext().getResources().getColor(R.color.whiteApp));
    holder2.categoryLayout.setBackgroundResource(R.drawable.back_bleu);
}else {
    holder2.categoryText.setTextColor(holder2.itemView.getContext().getResources().getColor(R.color.claunchnoir));
    holder2.categoryLayout.setBackgroundResource(R.drawable.back_msg_pub);
}
            // A new listener is attached on every bind so it refers to the item now at this
            // position, not one from an earlier bind.
            holder2.itemView.setOnClickListener(new ActionClickListener8(this, ((NamedItems) this.items.get(position)),  holder2, 0));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutInflater = DialogViewHelpers.inflateItem(parent,R.layout.item_categorie_historique,parent,false);
        CategoryViewHolder holder = new CategoryViewHolder(layoutInflater);
        return holder;
    }


}
