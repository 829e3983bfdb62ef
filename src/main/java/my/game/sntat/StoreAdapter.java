/*
 * Shows a list of BadgeItem entries as icons in rows built from the my_store_adapter layout. Each
 * bind loads the item's image with Glide into the row's icon, using the one RequestOptions built
 * in the constructor. It also attaches an ActionClickListener3 with 7, the holder and the item to
 * the row's click view.
 */
package my.game.sntat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final  class StoreAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The empty initial list is always replaced by the constructor argument. Entries must be
     * BadgeItem, or binding throws ClassCastException.
     */
    public ArrayList items = new ArrayList();
    public final com.bumptech.glide.request.RequestOptions options;

    public StoreAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.options = new com.bumptech.glide.request.RequestOptions();
        this.options.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreIconViewHolder itemHolder = (StoreIconViewHolder)holder;
        // onCreateViewHolder sets owner to this adapter, so reading through it gives the same
        // context, list and options.
        StoreAdapter adapter=itemHolder.owner;
        BadgeItem item = (BadgeItem)adapter.items.get(position);
        com.bumptech.glide.Glide.with(adapter.context).load(item.image).apply(adapter.options).into(itemHolder.iconView);
        ActionClickListener3 l = new ActionClickListener3(7, itemHolder, item);
        itemHolder.clickView.setOnClickListener((View.OnClickListener)l);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.my_store_adapter, parent, false);
        return new StoreIconViewHolder(this, v);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
