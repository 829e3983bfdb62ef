/*
 * Shows each ChoiceGroup as a row with its label, an image and a donate button, one row per list
 * entry. The list is held by reference, so changes the caller makes to it appear once the adapter
 * is notified.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class DonateAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List items;
    public final Activity activity;

    public DonateAdapter(Activity activity, Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
        this.activity = activity;
        new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions, so an item's id changes when items are inserted or removed before it.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DonateViewHolder donateViewHolder = (DonateViewHolder) viewHolder;
        ChoiceGroup choiceGroup = (ChoiceGroup) this.items.get(i);
        donateViewHolder.name.setText(choiceGroup.label);
        List list = choiceGroup.options;
        // With no options, the default donate drawable is shown. Otherwise only the first option's
        // "image" value is loaded, so later options never affect the picture.
        if (list.size() == 0) {
            com.bumptech.glide.Glide.with(context).load(R.drawable.donate_default).into(donateViewHolder.avatar);
        } else {
            com.bumptech.glide.Glide.with(context).load(( (Map) list.get(0) ).get("image")).into(donateViewHolder.avatar);
        }
        // A new listener is made on every bind, so it refers to the ChoiceGroup now at this
        // position rather than the one a recycled holder showed before.
        ButtonClickListener3 dispatchClickListener = new ButtonClickListener3(16,  this, choiceGroup);
        donateViewHolder.donateButton.setOnClickListener(dispatchClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DonateViewHolder(DialogViewHelpers.inflateItem(viewGroup, R.layout.donate_item, viewGroup, false));
    }
}
