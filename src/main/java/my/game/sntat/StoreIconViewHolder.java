package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one my_store_adapter cell (a bought item's icon) and the StoreAdapter that created it.
 * The whole cell is the click target.
 */
public final class StoreIconViewHolder extends RecyclerView.ViewHolder {
    public final StoreAdapter owner;
    public final ImageView iconView;
    public final LinearLayout clickView;

    public StoreIconViewHolder(StoreAdapter owner, View view) {
        super(view);
        this.owner = owner;
        iconView = view.findViewById(R.id.storeIcon);
        clickView = view.findViewById(R.id.layoutStoreIcon);
    }
}
