/*
 * Binds a list of CounterItem offers to rows of list_offre_adapter. Each row shows the item's
 * price and daily points and is tinted by whether its codeParrainage matches the current user's.
 * Clicks on a row go to ButtonClickListener3.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import strings.StringConcat;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned without copying, so it is the caller's list, and getItemCount and binding read it
     * directly.
     */
    public final List<CounterItem> items;
    public final Context context;
    public final Activity activity;

    public OfferAdapter(Activity activity, Context context, ArrayList<CounterItem> items) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns GiftViewHolder2.
        GiftViewHolder2 holder2 = (GiftViewHolder2) holder;
        CounterItem currentItem = items.get(position);

        // Both labels are built from fixed text pieces with the item's price or daily points
        // inserted.
        String priceString = "الس" + "عر " + currentItem.price + " " + "نقط" + "ة" + "";
        holder2.priceCounter.setText(priceString);
        String gainText = StringConcat.concat(new StringBuilder(""), currentItem.dailyPoints, " نقطة يوميا");
        holder2.priceWin.setText(gainText);
        String currentCode = Utils.getCurrentUser().getUserCodeParrainage();
        // An offer counts as the user's own when its codeParrainage equals the current user's
        // code; such rows get R.color.vertSupport and all others R.color.orange.
        boolean isMyOffer = currentItem.codeParrainage.equals(currentCode);
        Context context = this.context;

        if (isMyOffer) {
            holder2.imageBack.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.vertSupport));
        } else {
            holder2.imageBack.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.orange)); // orange color
        }
        // Clicks go through ButtonClickListener3 with case 15 and this row's item.
        holder2.itemView.setOnClickListener(new ButtonClickListener3(15, this, currentItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = DialogViewHelpers.inflateItem(parent, R.layout.list_offre_adapter, parent, false);
        return new GiftViewHolder2(itemView);
    }
}
