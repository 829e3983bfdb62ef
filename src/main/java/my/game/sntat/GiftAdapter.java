/*
 * Shows gifts as a grid in which each RecyclerView row carries up to eight gift slots.
 * getItemCount turns the gift count into a row count by rounding up. onBindViewHolder maps row r
 * to gifts 8r through 8r+7. For each gift in that range it loads the image with Glide, shows the
 * price and attaches a click listener that is given the holder, the gift and its slot index. The
 * position cursor sits on the adapter, so every holder shares one value, and each bind sets it
 * again before reading it.
 */
package my.game.sntat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * Lays gifts out eight per row. A row is filled from its row index; the shared cursor is reset to
 * the row's first gift on every bind.
 */
public final class GiftAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate the row layout and as the scope of every Glide request.
     */
    public final Context context;
    /**
     * Read as GiftItem and indexed directly, so list order fixes where each gift lands: the item
     * at index 10 goes to row 1, slot 2.
     */
    public ArrayList items = new ArrayList();
    public final TextView infoText;
    public final EditText searchField;
    /**
     * Built once and applied to every image load, on top of each request's circle crop and 200 by
     * 200 size.
     */
    public final RequestOptions requestOptions;
    public int position;

    public GiftAdapter(Context context, ArrayList items, TextView infoText, EditText searchField) {
        this.context = context;
        this.items = items;
        this.infoText = infoText;
        this.searchField = searchField;
        this.position = 0;
        this.requestOptions = new RequestOptions();
        // On a fresh RequestOptions, diskCacheStrategy changes this object in place, so the return
        // value can be dropped. RESOURCE makes Glide cache the decoded, transformed image on disk
        // rather than the source data.
        this.requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout, so viewType is ignored. The holder is given this
        // adapter, and the bind reaches back to it as adapter.adapter.
        return new GiftViewHolder4(this, LayoutInflater.from(this.context).inflate(R.layout.actuality_gift_adapter, viewGroup, false));
    }

    // Each row shows up to eight gifts; the running position is advanced per gift bound.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GiftViewHolder4 adapter = (GiftViewHolder4) viewHolder;
        // Row index to first gift index: row 2 starts at gift 16.
        int currentPosition = position * 8;
        adapter.adapter.position = currentPosition;
        // The cursor starts at the row's first gift, so which gifts appear depends only on the
        // row index.
        if (currentPosition < adapter.adapter.items.size() && adapter.adapter.position == currentPosition) {
            GiftItem gift1 = (GiftItem) adapter.adapter.items.get(currentPosition);
            // The first slot is always filled, because every row getItemCount reports starts
            // inside the list.
            Glide.with(adapter.adapter.context).load(gift1.image).circleCrop().override(200, 200).apply(adapter.adapter.requestOptions).into(adapter.giftImage);
            adapter.giftPrice.setText(gift1.price);
            adapter.adapter.position = adapter.adapter.position + 1;
            adapter.giftLayout.setVisibility(View.VISIBLE);
            // Slot index 0 tells the listener which of the eight slots it belongs to. The later
            // blocks pass 1 to 7.
            adapter.giftLayout.setOnClickListener(new GiftTierClickListener2(adapter, gift1, 0));
            // A later slot is bound only while the cursor is still inside the list. The cursor
            // moves once per bound slot, so it always equals currentPosition plus the index read
            // next. For 19 gifts, row 2 starts at 16, binds slots 0 to 2 and stops when the cursor
            // reaches 19.
            if (adapter.adapter.position < adapter.adapter.items.size()) {
                GiftItem gift2 = (GiftItem) adapter.adapter.items.get(currentPosition + 1);
                // Glide.getRetriever(context).get(context) returns the same RequestManager that
                // Glide.with(context) gives the first slot.
                Glide.getRetriever(adapter.adapter.context).get(adapter.adapter.context).load(gift2.image).circleCrop().override(200, 200).apply(adapter.adapter.requestOptions).into(adapter.giftImage1);
                adapter.giftPrice1.setText(gift2.price);
                adapter.adapter.position = adapter.adapter.position + 1;
                adapter.giftLayout1.setVisibility(View.VISIBLE);
                adapter.giftLayout1.setOnClickListener(new GiftTierClickListener2(adapter, gift2, 1));
            }
            if (adapter.adapter.position < adapter.adapter.items.size()) {
                GiftItem gift2 = (GiftItem) adapter.adapter.items.get(currentPosition + 2);
                Glide.getRetriever(adapter.adapter.context).get(adapter.adapter.context).load(gift2.image).circleCrop().override(200, 200).apply(adapter.adapter.requestOptions).into(adapter.giftImage2);
                adapter.giftPrice2.setText(gift2.price);
                adapter.adapter.position = adapter.adapter.position + 1;
                adapter.giftLayout2.setVisibility(View.VISIBLE);
                adapter.giftLayout2.setOnClickListener(new GiftTierClickListener2(adapter, gift2, 2));
            }
            if (adapter.adapter.position < adapter.adapter.items.size()) {
                GiftItem gift2 = (GiftItem) adapter.adapter.items.get(currentPosition + 3);
                Glide.getRetriever(adapter.adapter.context).get(adapter.adapter.context).load(gift2.image).circleCrop().override(200, 200).apply(adapter.adapter.requestOptions).into(adapter.giftImage3);
                adapter.giftPrice3.setText(gift2.price);
                adapter.adapter.position = adapter.adapter.position + 1;
                adapter.giftLayout3.setVisibility(View.VISIBLE);
                adapter.giftLayout3.setOnClickListener(new GiftTierClickListener2(adapter, gift2, 3));
            }
            if (adapter.adapter.position < adapter.adapter.items.size()) {
                GiftItem gift2 = (GiftItem) adapter.adapter.items.get(currentPosition + 4);
                Glide.getRetriever(adapter.adapter.context).get(adapter.adapter.context).load(gift2.image).circleCrop().override(200, 200).apply(adapter.adapter.requestOptions).into(adapter.giftImage4);
                adapter.giftPrice4.setText(gift2.price);
                adapter.adapter.position = adapter.adapter.position + 1;
                adapter.giftLayout4.setVisibility(View.VISIBLE);
                adapter.giftLayout4.setOnClickListener(new GiftTierClickListener2(adapter, gift2, 4));
            }
            if (adapter.adapter.position < adapter.adapter.items.size()) {
                GiftItem gift2 = (GiftItem) adapter.adapter.items.get(currentPosition + 5);
                Glide.getRetriever(adapter.adapter.context).get(adapter.adapter.context).load(gift2.image).circleCrop().override(200, 200).apply(adapter.adapter.requestOptions).into(adapter.giftImage5);
                adapter.giftPrice5.setText(gift2.price);
                adapter.adapter.position = adapter.adapter.position + 1;
                adapter.giftLayout5.setVisibility(View.VISIBLE);
                adapter.giftLayout5.setOnClickListener(new GiftTierClickListener2(adapter, gift2, 5));
            }
            if (adapter.adapter.position < adapter.adapter.items.size()) {
                GiftItem gift2 = (GiftItem) adapter.adapter.items.get(currentPosition + 6);
                Glide.getRetriever(adapter.adapter.context).get(adapter.adapter.context).load(gift2.image).circleCrop().override(200, 200).apply(adapter.adapter.requestOptions).into(adapter.giftImage6);
                adapter.giftPrice6.setText(gift2.price);
                adapter.adapter.position = adapter.adapter.position + 1;
                adapter.giftLayout6.setVisibility(View.VISIBLE);
                adapter.giftLayout6.setOnClickListener(new GiftTierClickListener2(adapter, gift2, 6));
            }
            if (adapter.adapter.position < adapter.adapter.items.size()) {
                GiftItem gift2 = (GiftItem) adapter.adapter.items.get(currentPosition + 7);
                Glide.getRetriever(adapter.adapter.context).get(adapter.adapter.context).load(gift2.image).circleCrop().override(200, 200).apply(adapter.adapter.requestOptions).into(adapter.giftImage7);
                adapter.giftPrice7.setText(gift2.price);
                adapter.adapter.position = adapter.adapter.position + 1;
                adapter.giftLayout7.setVisibility(View.VISIBLE);
                adapter.giftLayout7.setOnClickListener(new GiftTierClickListener2(adapter, gift2, 7));
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Rounds the gift count up to whole rows: 16 gifts give 2 rows, 17 give 3, and an empty
        // list gives 0, so no bind runs.
        if (this.items.size() % 8 == 0) {
            return this.items.size() / 8;
        }
        return (this.items.size() / 8) + 1;
    }
}
