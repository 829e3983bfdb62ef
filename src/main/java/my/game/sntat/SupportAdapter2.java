/*
 * Shows ContactItem entries as support_adapter rows, each with its title in questText. Tapping a
 * row runs DialogClickListener4 in mode 0 with that row's item.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class SupportAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Holds the caller's ArrayList itself; the list must contain ContactItem objects.
     */
    public final List items;
    public final Activity activity;

    public SupportAdapter2(Activity activity, Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
        this.activity = activity;
        new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new QuestViewHolder2(DialogViewHelpers.inflateItem(viewGroup, R.layout.support_adapter, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuestViewHolder2 questViewHolder = (QuestViewHolder2) viewHolder;

        // Position i is within getItemCount; a non-ContactItem element throws ClassCastException.
        ContactItem contactItem = (ContactItem) items.get(i);

        questViewHolder.questText.setText(contactItem.title);
        // A new listener is set on every bind, so a recycled row always refers to its current
        // item.
        questViewHolder.itemView.setOnClickListener(new DialogClickListener4(0, this, contactItem));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids equal positions, so an item that moves in the list gets a new id.
        return i;
    }


}
