/*
 * A RecyclerView adapter over a raw list that every bind casts to ContactItem, reusing
 * QuestViewHolder for the support_adapter row layout.
 */
package my.game.sntat;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Lists the support modules of ModuleSupportActivity by name (ContactItem title). Tapping a row
 * opens SupportActivity for that module's id (ButtonClickListener3 27).
 */
public final class SupportAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;

    /**
     * The caller's list is kept by reference, so rows the caller adds later show once a notify
     * call runs.
     */
    public SupportAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new QuestViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.support_adapter, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders always come from onCreateViewHolder above; a list element that is not a
        // ContactItem throws ClassCastException here.
        QuestViewHolder holder = (QuestViewHolder) viewHolder;
        ContactItem item = (ContactItem) items.get(i);
        holder.questText.setText(item.title);
        // The listener is set again on each bind so a recycled cell opens this row's module and
        // not an older one.
        holder.itemView.setOnClickListener(new ButtonClickListener3(27, this, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
