/*
 * Shows ChatItem entries in rows built from item_list_demande_roulette_room. Each bind sets the
 * name and key text, loads item.type into the row's image through Glide, and attaches a
 * BlockClickListener. That listener holds this adapter, the item and the holder.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class RouletteAdapter extends RecyclerView.Adapter {

    public final List items;
    public final Context context;
    public int selected= 0;
    public ArrayList pending = new ArrayList();

    public RouletteAdapter(Context context, ArrayList items)
    {
        this.items = items;
        this.context = context;
        // pending is set to a new empty list here, replacing the one from the field initializer.
        this.pending = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items are cast to ChatItem and holders to UserViewHolder3, so the list must hold only
        // ChatItem objects.
        final ChatItem item = (ChatItem) items.get(position);
        final UserViewHolder3 itemHolder  = (UserViewHolder3) holder;
        itemHolder.nameText.setText(item.name);
        itemHolder.codeText.setText(item.key);
        // Glide ties the request to the adapter's context and replaces any earlier load into a
        // recycled image view.
        Glide.with(context)
                .load(item.type)
         .into(itemHolder.imageView);
        // A new listener is built on every bind, so a recycled row never keeps the previous item's
        // listener.
        BlockClickListener blockClickListener = new BlockClickListener(this,item, itemHolder, 27);

        itemHolder.selectView.setOnClickListener(blockClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = DialogViewHelpers.inflateItem(parent, R.layout.item_list_demande_roulette_room, parent, false);
        final UserViewHolder3 holder = new UserViewHolder3(view);
        return holder;
    }
}
